package com.valravel.model;

/**
 * 改签货物行（表 XK_QZBGHW），列与 XK_QZSQHW 相同，经 SQDZJ 挂在改签单上。
 */
public class XK_QZBGHW extends XK_QZSQHW {

	private static final long serialVersionUID = 1L;
}
