/*
 * Turns a JSON visa application row into an SMS packet: parsePacketAssembly encodes the row's
 * fields as a fixed-order bit string, offerFeatureCode picks a function code from which keys are
 * present, PackageHeader builds a header carrying that code, the current GMT+8 time and the data's
 * bit length, and DatagramConvert maps header plus data to 6-bit characters with a checksum.
 * packageDatagram drives this chain and wraps the result in "*" and "#". All encoding goes through
 * ParseTransform, so numeric fields must be decimal text that fits its width.
 */
package drarenor.security.accesscontrol;

import com.valravel.app.AppContext;
import com.valravel.utils.SharedPreferencesCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMSPackage {

    /**
     * gettype reads the preferences cache through it; main is the only place in this class that
     * assigns it.
     */
    private static AppContext appContext;
    
    public static void main(String[] args){
        appContext = AppContext.getInstance();
        try{
            SMSPackage test = new SMSPackage();
            // The sample row has SLJGDM and no XYSLJGDM, so with Classify "06" the function code
            // is "0106".
            String jsonData = "{\"table\":{\"tableName\":\"XK_QZSQ\",\"row\":{\"CBSBH\":\"CN20072021589\",\"SLJGDM\":\"140002\",\"YJSJ\":\"2013-10-31 16:40:00\",\"QCS\":\"3.1\",\"HCS\":\"4.5\",\"GKBH\":\"440256\",\"TKBWDM\":\"1400028\",\"SJLY\":\"0\",\"table\":[{\"tableName\":\"XK_QZSQHW\",\"row\":[{\"KHZLDM\":\"0100\",\"SZHL\":\"0\",\"BGHL\":\"0\",\"SFWXP\":\"0\"},{\"KHZLDM\":\"0200\",\"SZHL\":\"0\",\"BGHL\":\"0\",\"SFWXP\":\"0\"}]},{\"tableName\":\"XK_QZSQJZX\",\"row\":[{\"JZXZLDM\":\"002\",\"KXSL\":\"10\",\"ZXSL\":\"47\"},{\"JZXZLDM\":\"004\",\"KXSL\":\"20\",\"ZXSL\":\"10\"}]}]}}}";
            System.out.println(test.packageDatagram("06","123456",jsonData));
        }catch(ParseException e){
            e.printStackTrace();

        }catch(JSONException e){
            e.printStackTrace();

        }
    }

    // 函数名：packageDatagram
    // 功  能：根据JSON字符串、分类码和签名信息，组装为短信报文，并返回该短信报文
    // 参  数：String Classify报文分类码，String Password签名信息，JsonData json数据串
    // 返回值：String 产生的短信报文，失败时返回null
    public String packageDatagram(String Classify, String Password, String JsonData)
            throws JSONException, ParseException {
        String retval = null;
        JSONObject result = electronicVisaReport(Classify, JsonData);
        // Only result "1" builds a packet; "0", set when any step inside electronicVisaReport's
        // try throws, returns null. For the sample, 128 header bits plus 440 data bits make 568,
        // padded to 570 = 95 characters, plus 2 checksum digits and the two markers: 99
        // characters.
        if (Integer.parseInt(result.getString("result")) == 1) 
        {
        	String PacketAssembly = result.getJSONObject("datas").getString("content");
        	String functionCode = result.getJSONObject("datas").getString("function");
            // The length passed is the data's bit count; Password is parsed as a decimal number,
            // so a non-numeric one throws NumberFormatException out of this method.
            String header = PackageHeader(functionCode, result.getJSONObject("datas").getString("identifier"), Password, PacketAssembly.length()); 
            String datagram = DatagramConvert(header, PacketAssembly);
            retval = "*" + datagram + "#";
        }
        return retval;
    }

    private JSONObject electronicVisaReport(String Classify, String JsonData) throws JSONException
    {
        JSONObject retval = new JSONObject();
        JSONObject datas = new JSONObject();
        // These lookups sit outside the try, so input lacking table or row throws JSONException to
        // the caller instead of giving result "0".
        JSONObject jsonObject = new JSONObject(JsonData);
        jsonObject = jsonObject.getJSONObject("table");
        jsonObject = jsonObject.getJSONObject("row");
        try
        {
            String PacketAssembly = parsePacketAssembly(jsonObject);
            datas.put("info", "船舶进港" + this.gettype() + "申请短息报文组包成功！");
            // Drops the first two characters, so "CN" plus eleven digits keeps the digits, which
            // PackageHeader parses as a decimal number in 36 bits.
            datas.put("identifier",jsonObject.getString("CBSBH").substring(2)); // 去掉国家代号
            datas.put("function", offerFeatureCode(Classify, jsonObject));
            datas.put("content", PacketAssembly);
            retval.put("result", "1");
        } 
        catch (Exception e)
        {
            datas.put("info", e.getMessage());
            retval.put("result", "0");
        }
        retval.put("datas", datas);
        return retval;
    }

    // 函数名：offerFeatureCode
    // 功  能：根据数据内容和分类码生成接口功能码
    // 参  数：String Classify报文分类码，JSONObject jsonObject数据行
    // 返回值：String 功能码
    private String offerFeatureCode(String Classify, JSONObject jsonObject)
    {
        String retval;
        // The prefix depends only on which keys exist: SLJGDM gives 01, or 02 when XYSLJGDM is
        // also present; otherwise YJSJ gives 04 or 05 the same way; a row with neither gets "0301"
        // and Classify is ignored.
        if (jsonObject.has(("SLJGDM")))// 重点单证申请
        {
            if (!jsonObject.has("XYSLJGDM"))// 报告报文
            {
                retval = "01" + Classify;
            } 
            else
            // 签证报文
            {
                retval = "02" + Classify;
            }
        } 
        else if (jsonObject.has(("YJSJ")))// 动态重点单证申请
        {
            if (!jsonObject.has("XYSLJGDM"))// 报告报文
            {
                retval = "04" + Classify;
            } 
            else
            // 签证报文
            {
                retval = "05" + Classify;
            }
        } 
        else
        // 重点单证实载情况
        {
            retval = "0301";
        }
        return retval;
    }

	// 函数名：parsePacketAssembly
    // 功  能：将JSONObject数据转化为二进制数据（主要是报文组包）
    // 参  数：jsonObject  json数据串
    // 返回值：binaryData 产生的二进制字符串
    private String parsePacketAssembly(JSONObject jsonObject) throws JSONException, ParseException
    {
        // Fixed order: SLJGDM 20, XYSLJGDM 20, YJSJ 32, QCS and HCS 10 each, GKBH 20, TKBWDM 24,
        // SZKL and BGKL 14 each, BCSL and BGBC 7 each, YYDM 8, then two 4-bit row counts, goods
        // and container records, and SBMM 20. Absent fields get zeros of the same width, so the
        // part before the counts is 186 bits when every value fits.
        StringBuilder binaryData = new StringBuilder();

        // 操作机关代码
        if (jsonObject.has("SLJGDM")) {
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("SLJGDM"), 20));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 20));
        }
        
        // 相应的受理机关代码
        if (jsonObject.has("XYSLJGDM")) {
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("XYSLJGDM"), 20));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 20));
        }

        // 预计到港时间
        if (jsonObject.has("YJSJ")) {
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8");// 时间所在的时区
            Calendar calendar = Calendar.getInstance(timeZone);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatter and calendar share GMT+8, so the stored parts are the wall-clock values
            // written in YJSJ whatever the device zone, and seconds are not encoded; MONTH is
            // zero-based, so October is 9 + 1 = 10 → 1010.
            sdf.setTimeZone(timeZone);
            calendar.setTime(sdf.parse(jsonObject.getString("YJSJ")));
            // 年
            binaryData.append(ParseTransform.intToBitString(calendar.get(Calendar.YEAR), 12));
            // 月
            binaryData.append(ParseTransform.intToBitString(calendar.get(Calendar.MONTH) + 1, 4));
            // 日
            binaryData.append(ParseTransform.intToBitString(calendar.get(Calendar.DAY_OF_MONTH),5));
            // 时
            binaryData.append(ParseTransform.intToBitString(calendar.get(Calendar.HOUR_OF_DAY),5));
            // 分
            binaryData.append(ParseTransform.intToBitString(calendar.get(Calendar.MINUTE),6));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 32));
        }
        
		// 申请人签证期间载货情况
		if (jsonObject.has("QCS") && jsonObject.has("HCS")) {
			// Each value is multiplied by 10 and truncated by the cast, keeping one decimal; e.g.
			// HCS 4.5 → 45 → 0000101101, and 10 bits hold up to 102.3.
			float QCS = Float.parseFloat(jsonObject.getString("QCS"));
			binaryData.append(ParseTransform.intToBitString((int) (QCS * 10), 10));
			float HCS = Float.parseFloat(jsonObject.getString("HCS"));
			binaryData.append(ParseTransform.intToBitString((int) (HCS * 10), 10));
		} else {
			binaryData.append(ParseTransform.intToBitString(0, 10));
			binaryData.append(ParseTransform.intToBitString(0, 10));
		}

        // 卸货所在关区、停靠泊位
        if (jsonObject.has("GKBH") && jsonObject.has("TKBWDM")) {
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("GKBH"), 20));
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("TKBWDM"), 24));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 20));
            binaryData.append(ParseTransform.intToBitString(0, 24));
        }
        
        // 申请人船舶证书载货噸指标，申请人船舶证书的注册噸与载货噸所占的指标数（百分比）
        if (jsonObject.has("SZKL") && jsonObject.has("BGKL"))
        {
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("SZKL"), 14));
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("BGKL"), 14));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 14));
            binaryData.append(ParseTransform.intToBitString(0, 14));
        }
        
        // 船舶签证扩大使用范围指标
        if (jsonObject.has("BCSL") && jsonObject.has("BGBC"))
        {
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("BCSL"), 7));
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("BGBC"), 7));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 7));
            binaryData.append(ParseTransform.intToBitString(0, 7));
        }
        
        // 邻国代码
        if (jsonObject.has("YYDM"))
        {
            binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("YYDM"), 8));
        } else {
            binaryData.append(ParseTransform.intToBitString(0, 8));
        }

        // 定量货和集装箱
        if (jsonObject.has("table"))
        {
            StringBuilder solidGoods = new StringBuilder();
            StringBuilder containerGoods = new StringBuilder();
            JSONArray jsonArray = jsonObject.getJSONArray("table");
            // Marks where the counts begin, so a missing goods count can later be inserted ahead
            // of a container count.
            int countStart = binaryData.length();
            for (int i = 0; i < jsonArray.length(); i++)
            {
                // 子表及其数据行
                JSONObject row = jsonArray.getJSONObject(i);
                JSONArray subRows = row.getJSONArray("row");
                // 货物表
                if ("XK_QZSQHW".equals(row.getString("tableName")) || "XK_QZBGHW".equals(row.getString("tableName")))
                {
                    // The count goes straight into binaryData while the rows go to solidGoods, so
                    // all counts precede all records; with both tables present the counts follow
                    // the array order.
                    binaryData.append(ParseTransform.intToBitString(subRows.length(), 4));

                    for (int j = 0; j < subRows.length(); j++)
                    {
                        // Each goods record is KHZLDM 14 bits, a 6-bit JTPMDM entry count plus 7
                        // bits per entry, SZHL 27, BGHL 27 and SFWXP 1, so 75 bits plus 7 per
                        // entry; a missing required key throws and ends as result "0".
                        JSONObject jsonObject_hw = subRows.getJSONObject(j);

                        // 重点单证种类代码
                        solidGoods.append(ParseTransform.stringToBitString(jsonObject_hw.getString("KHZLDM"), 14));
                        
                        // 货物集团集团代码
                        if (jsonObject_hw.has("JTPMDM"))
                        {
                            // e.g. "1,2,3" gives count 3 then three 7-bit values, 6 + 21 = 27
                            // bits.
                            String[] JTMDM = jsonObject_hw.getString("JTPMDM").split(",");
                            solidGoods.append(ParseTransform.intToBitString(JTMDM.length, 6));
                            for (int k = 0; k < JTMDM.length; k++)
                            {
                                solidGoods.append(ParseTransform.stringToBitString(JTMDM[k], 7));
                            }
                        } else {
                            solidGoods.append(ParseTransform.intToBitString(0, 6));
                        }

                        // 申请人签证时载货重量
                        solidGoods.append(ParseTransform.stringToBitString(jsonObject_hw.getString("SZHL"), 27));
                        
                        // 申请人变更签证时载货重量
                        solidGoods.append(ParseTransform.stringToBitString(jsonObject_hw.getString("BGHL"), 27));
                        
                        solidGoods.append(ParseTransform.stringToBitString(jsonObject_hw.getString("SFWXP"), 1));
                    }
                }
                
               // 集装箱表
                if ("XK_QZSQJZX".equals(row.getString("tableName")) || "XK_QZBGJZX".equals(row.getString("tableName")))
                {
                    binaryData.append(ParseTransform.intToBitString(subRows.length(), 4));
                    
                    for (int j = 0; j < subRows.length(); j++)
                    {
                        JSONObject jsonObject_jzx = subRows.getJSONObject(j);
                        // Each container record is JZXZLDM 4, KXSL 17 and ZXSL 17 bits, 38 in all;
                        // e.g. "002" becomes 0010.
                        containerGoods.append(ParseTransform.stringToBitString(jsonObject_jzx.getString("JZXZLDM"), 4));

                        containerGoods.append(ParseTransform.stringToBitString(jsonObject_jzx.getString("KXSL"), 17));
                        
                        containerGoods.append(ParseTransform.stringToBitString(jsonObject_jzx.getString("ZXSL"), 17));
                    }
                }
            }

            // 当json中不存在集装箱标志时，将数据中添加标识符
            if (!jsonArray.toString().contains("XK_QZSQJZX") && !jsonArray.toString().contains("XK_QZBGJZX"))
            {
                // These checks search the array's whole JSON text. A missing container count is
                // appended after the goods count and a missing goods count is inserted at
                // countStart, so with at most one table of each kind there are always two counts.
                binaryData.append(ParseTransform.intToBitString(0, 4));
            }
            if (!jsonArray.toString().contains("XK_QZSQHW") && !jsonArray.toString().contains("XK_QZBGHW"))
            {
                binaryData.insert(countStart, ParseTransform.intToBitString(0, 4));
            }
            binaryData.append(solidGoods);
            binaryData.append(containerGoods);
        } 
        else
        {
            // Without a table array both counts are zero, keeping the 8 count bits.
            binaryData.append(ParseTransform.intToBitString(0, 4));
            binaryData.append(ParseTransform.intToBitString(0, 4));
        }

        // 接口密码
        if (jsonObject.has("SBMM")) {
        	binaryData.append(ParseTransform.stringToBitString(jsonObject.getString("SBMM"), 20));
        } else {
        	binaryData.append(ParseTransform.intToBitString(0, 20));
        }
        
        return binaryData.toString();
    }



    // 函数名：DatagramConvert
    // 功  能：将二进制头部和数据转换为6bit字符，并在末尾附加校验码
    // 参  数：String binHeader二进制表示的头部，String binData二进制表示的数据
    // 返回值：String 返回短信报文
    public String DatagramConvert(String binHeader, String binData)
    {
        // The checksum covers only the 6-bit characters; the "*" and "#" are added later by
        // packageDatagram.
        String messageBody = ParseTransform.binaryToSixBitString(binHeader.concat(binData));
        String number = ParseTransform.checksum(messageBody);
        messageBody = messageBody.concat(number);

        return messageBody;
    }

    // 函数名：PackageHeader
    // 功  能：构造二进制数据报文头
    // 参  数：String functionCode接口类别（16进制），String CBSBH船舶识别代码，String Password签名信息，int binDataLength数据长度
    // 返回值：headerArray 二进制表示的数据报文头部
    private String PackageHeader(String functionCode, String CBSBH, String Password, int binDataLength)
    {
        // Widths sum to 4 + 36 + 20 + 38 + 16 + 3 + 1 + 10 = 128 bits when every value fits; 128
        // is not a multiple of 6, so header and data share characters across their boundary.
        String PacketType_UUP = ParseTransform.intToBitString(1, 4);    // 产品标识 0001
        String CBSBBSDM = ParseTransform.stringToBitString(CBSBH, 36);   // 船舶识别代码36
        String SBMM = ParseTransform.stringToBitString(Password, 20);
		TimeZone timeZone = TimeZone.getTimeZone("GMT+8");// 时间所在的时区
		// The time fields are the current instant's GMT+8 wall-clock values, with 6 seconds bits
		// added to the 32-bit layout used for YJSJ.
		Calendar calendar = Calendar.getInstance(timeZone);
		Date currentTime = new Date();
		calendar.setTime(currentTime);
		String ZFDCRQ_year = ParseTransform.intToBitString(calendar.get(Calendar.YEAR), 12);
		String ZFDCRQ_month = ParseTransform.intToBitString(calendar.get(Calendar.MONTH) + 1, 4);
		String ZFDCRQ_day = ParseTransform.intToBitString(calendar.get(Calendar.DAY_OF_MONTH), 5);
		String ZFDCSJ_hour = ParseTransform.intToBitString(calendar.get(Calendar.HOUR_OF_DAY), 5);
		String ZFDCSJ_minute = ParseTransform.intToBitString(calendar.get(Calendar.MINUTE), 6);
		String ZFDCSJ_seconds = ParseTransform.intToBitString(calendar.get(Calendar.SECOND), 6);// 38位
		// 接口类别
		String JKLBDM = ParseTransform.HexStringToBitString(functionCode, 16);
		// 保留位
		String CBJGZFBLW = ParseTransform.intToBitString(0, 3);
		// 结果信息标识
		String JGXXBS = ParseTransform.intToBitString(0, 1);
		// 接口数据包长度
		String JKSJBCD = ParseTransform.intToBitString(binDataLength, 10);

        // A data length over 1023 bits widens the 10-bit length field.
        StringBuilder headerArray = new StringBuilder();
        headerArray.append(PacketType_UUP);
        headerArray.append(CBSBBSDM);
        headerArray.append(SBMM);
        headerArray.append(ZFDCRQ_year);
        headerArray.append(ZFDCRQ_month);
        headerArray.append(ZFDCRQ_day);
        headerArray.append(ZFDCSJ_hour);
        headerArray.append(ZFDCSJ_minute);
        headerArray.append(ZFDCSJ_seconds);
        headerArray.append(JKLBDM);
        headerArray.append(CBJGZFBLW);
        headerArray.append(JGXXBS);
        headerArray.append(JKSJBCD);

        return headerArray.toString();
    }

    // 函数名：gettype
    // 功  能：根据缓存中的HHCBZDM返回报文类型
    // 返回值：String "报告"或"签证"
    private String gettype() {
        // Only a cached "1" gives the first label; a missing key falls back to "" and so to the
        // second.
        return (("1".equals(this.getCache("HHCBZDM", ""))) ? "报告" : "签证");
    }

    private String getCache(String key, String defaultVal){
        String result = null;
        result = SharedPreferencesCache.cacheGet(key, defaultVal, appContext);
        return result;
    }
}
