package com.valravel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valravel.utils.GsonRequestUtils;

import java.io.IOException;
import java.util.List;

/**
 * 船上船员一行（DS043 的 datas.table.row，DU029 以 Gson 原样上送，空字段不发）。
 * 以 Parcelable 在船员列表、编辑、添加、详情几屏之间传递。
 */
public class ShipCrewBean implements Parcelable {

	/**
	 * 船员主键
	 */
	private String ZCCYZJ;
	private String CBSBH;
	/**
	 * 身份证号码
	 */
	private String SFZHM;
	/**
	 * 姓名
	 */
	private String XM;
	/**
	 * 船上职务代码
	 */
	private String CSZWDM;
	/**
	 * 船上职务
	 */
	private String CSZW;
	/**
	 * 任职类型：0 正常任职，1 任职见习职务，2 任职GMDSS相关职务
	 */
	private String RZLX;
	/**
	 * 适任证类别
	 */
	private String SRZLB;
	/**
	 * 适任证号码
	 */
	private String SRZHM;
	/**
	 * 适任证等级
	 */
	private String DJ;
	private String DJDM;
	/**
	 * 适任证职务
	 */
	private String ZW;
	private String ZWDM;
	/**
	 * 签发日期
	 */
	private String QFRQ;
	/**
	 * 截止日期
	 */
	private String JZRQ;
	/**
	 * 上船日期 yyyy-MM-dd[ HH:mm:ss]
	 */
	private String SCRQ;
	private String SCGKBH;
	/**
	 * 上船港口
	 */
	private String SCGKMC;

	public ShipCrewBean() {
	}

	private ShipCrewBean(Parcel in) {
		ZCCYZJ = in.readString();
		CBSBH = in.readString();
		SFZHM = in.readString();
		XM = in.readString();
		CSZWDM = in.readString();
		CSZW = in.readString();
		RZLX = in.readString();
		SRZLB = in.readString();
		SRZHM = in.readString();
		DJ = in.readString();
		DJDM = in.readString();
		ZW = in.readString();
		ZWDM = in.readString();
		QFRQ = in.readString();
		JZRQ = in.readString();
		SCRQ = in.readString();
		SCGKBH = in.readString();
		SCGKMC = in.readString();
	}

	/**
	 * 一个船员对象的 JSON 转成 bean。
	 */
	public static ShipCrewBean parsebean(String json) throws IOException {
		return GsonRequestUtils.gson.fromJson(json, ShipCrewBean.class);
	}

	/**
	 * 船员 JSON 数组转成列表。
	 */
	public static List<ShipCrewBean> parse(String json) throws IOException {
		return GsonRequestUtils.gson.fromJson(json, new TypeToken<List<ShipCrewBean>>() {
		}.getType());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ZCCYZJ);
		dest.writeString(CBSBH);
		dest.writeString(SFZHM);
		dest.writeString(XM);
		dest.writeString(CSZWDM);
		dest.writeString(CSZW);
		dest.writeString(RZLX);
		dest.writeString(SRZLB);
		dest.writeString(SRZHM);
		dest.writeString(DJ);
		dest.writeString(DJDM);
		dest.writeString(ZW);
		dest.writeString(ZWDM);
		dest.writeString(QFRQ);
		dest.writeString(JZRQ);
		dest.writeString(SCRQ);
		dest.writeString(SCGKBH);
		dest.writeString(SCGKMC);
	}

	public static final Parcelable.Creator<ShipCrewBean> CREATOR = new Parcelable.Creator<ShipCrewBean>() {
		@Override
		public ShipCrewBean createFromParcel(Parcel in) {
			return new ShipCrewBean(in);
		}

		@Override
		public ShipCrewBean[] newArray(int size) {
			return new ShipCrewBean[size];
		}
	};

	public String getZCCYZJ() {
		return ZCCYZJ;
	}

	public void setZCCYZJ(String ZCCYZJ) {
		this.ZCCYZJ = ZCCYZJ;
	}

	public String getCBSBH() {
		return CBSBH;
	}

	public void setCBSBH(String CBSBH) {
		this.CBSBH = CBSBH;
	}

	public String getSFZHM() {
		return SFZHM;
	}

	public void setSFZHM(String SFZHM) {
		this.SFZHM = SFZHM;
	}

	public String getXM() {
		return XM;
	}

	public void setXM(String XM) {
		this.XM = XM;
	}

	public String getCSZWDM() {
		return CSZWDM;
	}

	public void setCSZWDM(String CSZWDM) {
		this.CSZWDM = CSZWDM;
	}

	public String getCSZW() {
		return CSZW;
	}

	public void setCSZW(String CSZW) {
		this.CSZW = CSZW;
	}

	public String getRZLX() {
		return RZLX;
	}

	public void setRZLX(String RZLX) {
		this.RZLX = RZLX;
	}

	public String getSRZLB() {
		return SRZLB;
	}

	public void setSRZLB(String SRZLB) {
		this.SRZLB = SRZLB;
	}

	public String getSRZHM() {
		return SRZHM;
	}

	public void setSRZHM(String SRZHM) {
		this.SRZHM = SRZHM;
	}

	public String getDJ() {
		return DJ;
	}

	public void setDJ(String DJ) {
		this.DJ = DJ;
	}

	public String getDJDM() {
		return DJDM;
	}

	public void setDJDM(String DJDM) {
		this.DJDM = DJDM;
	}

	public String getZW() {
		return ZW;
	}

	public void setZW(String ZW) {
		this.ZW = ZW;
	}

	public String getZWDM() {
		return ZWDM;
	}

	public void setZWDM(String ZWDM) {
		this.ZWDM = ZWDM;
	}

	public String getQFRQ() {
		return QFRQ;
	}

	public void setQFRQ(String QFRQ) {
		this.QFRQ = QFRQ;
	}

	public String getJZRQ() {
		return JZRQ;
	}

	public void setJZRQ(String JZRQ) {
		this.JZRQ = JZRQ;
	}

	public String getSCRQ() {
		return SCRQ;
	}

	public void setSCRQ(String SCRQ) {
		this.SCRQ = SCRQ;
	}

	public String getSCGKBH() {
		return SCGKBH;
	}

	public void setSCGKBH(String SCGKBH) {
		this.SCGKBH = SCGKBH;
	}

	public String getSCGKMC() {
		return SCGKMC;
	}

	public void setSCGKMC(String SCGKMC) {
		this.SCGKMC = SCGKMC;
	}
}
