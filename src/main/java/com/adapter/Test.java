/*
 * Empty entry point: main accepts the command-line arguments and does nothing with them.
 */
package com.adapter;

public class Test {
	public static void main(String[] args) {
	}

}
