/*
 * Holds the built-in data version, used when no version has been stored yet.
 */
package com.valravel.upload;

public class UploadVersion {
	//更新数据版本号
	public static final Double UPLOAD_DATA_VERSION = 1.031;
}
