package com.valravel.model;

/**
 * 改签集装箱行（表 XK_QZBGJZX），列与 XK_QZSQJZX 相同，经 SQDZJ 挂在改签单上。
 */
public class XK_QZBGJZX extends XK_QZSQJZX {

	private static final long serialVersionUID = 1L;
}
