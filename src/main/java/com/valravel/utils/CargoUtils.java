/*
 * Two-way lookup between cargo names and their four-digit code strings. Each name constant is
 * paired with a constant of the same name plus _DM, and getCargoDM and getCargoName walk those
 * pairs in opposite directions. QT and its code act as the fallback in both directions. All names
 * and all codes are distinct, so a defined name converted to a code and back returns the same
 * name.
 */
package com.valravel.utils;

/**
 * 获取运输货物的名称或代码
 */
public class CargoUtils {
	/**
	 * A new cargo type needs both constants here plus a branch in each lookup chain; otherwise
	 * both lookups send it to the fallback.
	 */
	public static final String LVKE ="旅客"; 
	public static final String LVKE_DM ="0000"; 
	public static final String MTJZP ="煤炭及制品"; 
	public static final String MTJZP_DM ="0100"; 
	public static final String SYTRQJZP ="石油、天然气及制品"; 
	public static final String SYTRQJZP_DM ="0200"; 
	public static final String RY ="原油"; 
	public static final String RY_DM ="0201"; 
	public static final String JSKS ="金属矿石"; 
	public static final String JSKS_DM ="0300"; 
	public static final String GT ="钢铁"; 
	public static final String GT_DM ="0400"; 
	public static final String KWXJZCL ="矿物性建筑材料"; 
	public static final String KWXJZCL_DM ="0500"; 
	public static final String SN ="水泥"; 
	public static final String SN_DM ="0600"; 
	public static final String MC ="木材"; 
	public static final String MC_DM ="0700"; 
	public static final String FJSKS ="非金属矿石"; 
	public static final String FJSKS_DM ="0800"; 
	public static final String LK ="磷矿"; 
	public static final String LK_DM ="0801"; 
	public static final String Y="盐"; 
	public static final String Y_DM ="1000"; 
	public static final String LS ="粮食"; 
	public static final String LS_DM ="1100"; 
	public static final String JXSBDQ ="机械、设备、电器"; 
	public static final String JXSBDQ_DM ="1200"; 
	public static final String YSJS ="有色金属"; 
	public static final String YSJS_DM ="1400"; 
	public static final String QGYYCP ="轻工、医药产品"; 
	public static final String QGYYCP_DM ="1500"; 
	public static final String HGRLJZP ="化工原料及制品"; 
	public static final String HGRLJZP_DM ="1300"; 
	public static final String HXFLJNY ="化学肥料及农药"; 
	public static final String HXFLJNY_DM ="0900"; 
	public static final String RYGYP ="日用工业品"; 
	public static final String RYGYP_DM ="1501"; 
	public static final String MH ="棉花"; 
	public static final String MH_DM ="1601"; 
	public static final String NLYMYCP ="农林牧渔业产品"; 
	public static final String NLYMYCP_DM ="1600"; 
	/**
	 * QT has no branch of its own in either chain; it and its code 1700 are reached only through
	 * the fallback, which yields the same result.
	 */
	public static final String QT ="其他"; 
	public static final String QT_DM ="1700"; 
	public static final String JZXHYL ="集装箱货运量"; 
	public static final String JZXHYL_DM ="1900"; 
	public static final String JZXHYLTEU ="集装箱运量(TEU)"; 
	public static final String JZXHYLTEU_DM ="1800"; 
	public static final String GZCLS="滚装车辆数"; 
	public static final String GZCLS_DM="2000"; 
	public static final String GZCHYL ="滚装车辆货运量"; 
	public static final String GZCHYL_DM ="2100";
	/**
	 * 根据货物名称获取代码
	 */
	public static String getCargoDM(String cargoName){
		// The constant is on the left of equals, so a null name is a plain mismatch and not a
		// NullPointerException. Matching is exact, so a name with extra spaces falls through to
		// QT_DM; for example "木材" returns "0700" and an unknown name returns "1700".
		return LVKE.equals(cargoName)?LVKE_DM:
			   MTJZP.equals(cargoName)?MTJZP_DM:
			   SYTRQJZP.equals(cargoName)?SYTRQJZP_DM:
			   RY.equals(cargoName)?RY_DM:
			   JSKS.equals(cargoName)?JSKS_DM:
			   GT.equals(cargoName)?GT_DM:
			   KWXJZCL.equals(cargoName)?KWXJZCL_DM:
			   SN.equals(cargoName)?SN_DM:
			   MC.equals(cargoName)?MC_DM:
			   FJSKS.equals(cargoName)?FJSKS_DM:
			   LK.equals(cargoName)?LK_DM:
			   Y.equals(cargoName)?Y_DM:
			   LS.equals(cargoName)?LS_DM:
			   JXSBDQ.equals(cargoName)?JXSBDQ_DM:
			   YSJS.equals(cargoName)?YSJS_DM:
			   QGYYCP.equals(cargoName)?QGYYCP_DM:
			   HXFLJNY.equals(cargoName)?HXFLJNY_DM:
			   HGRLJZP.equals(cargoName)?HGRLJZP_DM:
			   RYGYP.equals(cargoName)?RYGYP_DM:
			   MH.equals(cargoName)?MH_DM:
			   NLYMYCP.equals(cargoName)?NLYMYCP_DM:
			   JZXHYL.equals(cargoName)?JZXHYL_DM:
			   JZXHYLTEU.equals(cargoName)?JZXHYLTEU_DM:
			   GZCLS.equals(cargoName)?GZCLS_DM:
			   GZCHYL.equals(cargoName)?GZCHYL_DM:
			   QT_DM;
	}
	
	/**
	 * 根据货物代码获取货物名称
	 */
	public static String getCargoName(String cargoDM){
		// Mirrors getCargoDM: the first code that matches wins, and null or unknown codes return
		// QT. For example "1300" returns HGRLJZP, even though 1300 appears out of numeric order
		// among the constants.
		return LVKE_DM.equals(cargoDM)?LVKE:
		   MTJZP_DM.equals(cargoDM)?MTJZP:
		   SYTRQJZP_DM.equals(cargoDM)?SYTRQJZP:
		   RY_DM.equals(cargoDM)?RY:
		   JSKS_DM.equals(cargoDM)?JSKS:
		   GT_DM.equals(cargoDM)?GT:
		   KWXJZCL_DM.equals(cargoDM)?KWXJZCL:
		   SN_DM.equals(cargoDM)?SN:
		   MC_DM.equals(cargoDM)?MC:
		   FJSKS_DM.equals(cargoDM)?FJSKS:
		   LK_DM.equals(cargoDM)?LK:
		   Y_DM.equals(cargoDM)?Y:
		   LS_DM.equals(cargoDM)?LS:
		   JXSBDQ_DM.equals(cargoDM)?JXSBDQ:
		   YSJS_DM.equals(cargoDM)?YSJS:
		   QGYYCP_DM.equals(cargoDM)?QGYYCP:
		   HXFLJNY_DM.equals(cargoDM)?HXFLJNY:
		   HGRLJZP_DM.equals(cargoDM)?HGRLJZP:
		   RYGYP_DM.equals(cargoDM)?RYGYP:
		   MH_DM.equals(cargoDM)?MH:
		   NLYMYCP_DM.equals(cargoDM)?NLYMYCP:
		   JZXHYL_DM.equals(cargoDM)?JZXHYL:
		   JZXHYLTEU_DM.equals(cargoDM)?JZXHYLTEU:
		   GZCLS_DM.equals(cargoDM)?GZCLS:
		   GZCHYL_DM.equals(cargoDM)?GZCHYL:
		   QT;
	}
}
