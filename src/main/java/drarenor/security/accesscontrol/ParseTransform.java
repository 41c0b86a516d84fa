/*
 * Static helpers for building bit-string packets: numbers become zero-padded binary text, binary
 * text is cut into 6-bit groups mapped to printable characters, and an XOR checksum is taken over
 * those characters. Callers use one *ToBitString call per field, concatenate, then call
 * binaryToSixBitString and checksum. Padding only adds zeros; a value whose binary form is longer
 * than the requested width is kept whole and widens its field.
 */
package drarenor.security.accesscontrol;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ParseTransform {

	// 函数名：getCShapeTicks
	// 功  能：根据当前时间得到CShape时间戳
	// 参  数：无
	// 返回值：long CShape时间戳
	public static long getCShapeTicks() {
		long ticks = -1;

		Date currentTime = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TimeZone timeZone = TimeZone.getTimeZone("GMT+8");// 时间所在的时区
		try {
			// Formatting and reparsing in the default zone drops the milliseconds, and setting
			// that instant into a GMT+8 calendar does not move it, so the result is Unix seconds
			// plus the 28800-second GMT+8 raw offset, or -1 if parsing throws.
			Date date = sdf.parse(sdf.format(currentTime));
			Calendar calendar = Calendar.getInstance(timeZone);
			calendar.setTime(date);
			ticks = (calendar.getTimeInMillis() + calendar.getTimeZone()
					.getRawOffset()) / 1000;
		} catch (Exception e) {
		}

		return ticks;
	}

	// 函数名：getUnixTicks
	// 功  能：根据当前时间得到Unix时间戳
	// 参  数：无
	// 返回值：long Unix时间戳
	public static long getUnixTicks() {
		return System.currentTimeMillis() / 1000;
	}

	// 函数名：hexToBitString
	// 功  能：10进制可转化为2进制字符串，不足的位数前面补0
	// 参  数：int intInput待转换的10进制数，int length总长度
	// 返回值：String 产生的字符串
	protected static String hexToBitString(int intInput, int length) {
        // Long.toBinaryString widens the int first, so a negative input gives 64 digits where
        // intToBitString gives 32; e.g. -1 yields sixty-four 1s.
        String strResult = Long.toBinaryString(intInput);
        strResult = padLeft(strResult, length);
        return strResult;
    }

	// 函数名：intToBitString
	// 功  能：10进制可转化为2进制字符串，不足的位数前面补0
	// 参  数：int intInput待转换的10进制数，int length总长度
	// 返回值：String 产生的字符串
    protected static String intToBitString(int intInput, int length) {
        String strResult = Integer.toBinaryString(intInput);
        strResult = padLeft(strResult, length);
        return strResult;
    }

    // 函数名：longToBitString
 	// 功  能：10进制可转化为2进制字符串，不足的位数前面补0
 	// 参  数：long intInput待转换的10进制数，int length总长度
 	// 返回值：String 产生的字符串
    protected static String longToBitString(long intInput, int length){
    	String strResult = Long.toBinaryString(intInput);
    	strResult = padLeft(strResult, length);
    	return strResult;
    }

    // 函数名：stringToBitString
 	// 功  能：字符串可转化为2进制字符串，不足的位数前面补0
 	// 参  数：String strInput待转换的10进制数，int length总长度
 	// 返回值：String 产生的字符串
    protected static String stringToBitString(String strInput, int length){
    	// Parses strInput as a decimal long, so "0100" gives 100 and "140002" in 20 bits gives
    	// 00100010001011100010; text that is not a decimal number throws NumberFormatException.
    	String strResult = Long.toBinaryString(Long.valueOf(strInput));
    	strResult = padLeft(strResult, length);
        return strResult;
    }

    // 函数名：binaryToSixBitString
 	// 功  能：二进制数据转换成6bit字符
 	// 参  数：String binary待转换的二进制数
 	// 返回值：String 产生的字符串
    protected static String binaryToSixBitString(String binary)
    {
    	String retval = "", item = "", extrazeros = "";
        if ("".equals(binary) || binary == null)
        {
            return retval;
        }
        int length = binary.length();
        int count = (length / 6);
        // A length not divisible by 6 is right-padded to the next multiple: 14 bits give count 3
        // and 18 bits, the last group ending in 4 added zeros.
        int remainder = (length % 6);

        // pad out binary string
        if (remainder > 0)
        {
            count = (count + 1);
            extrazeros = padRight(binary, count * 6);
            binary = extrazeros;
        }
        for (int i = 0; i < count; i++)
        {
            item = binary.substring((i * 6), ((i + 1) * 6));
            retval = retval + binaryToSixBitAscii(item);
        }
        return retval;
    }

    // 函数名：binaryToSixBitAscii
 	// 功  能：6位二进制数据转换成字符：0-39加48，40转为39，41-63加56，其余为0
 	// 参  数：String item待转换的二进制数
 	// 返回值：char 产生的字符
    protected static char binaryToSixBitAscii(String item)
    {
        // Maps a 6-bit value into printable ASCII: 0..39 become '0'..'W', 40 becomes the
        // apostrophe, 41..63 become 'a'..'w'; e.g. 000101 is 5 → '5', 101010 is 42 → 'b'.
        int character = Integer.valueOf(item, 2);
        if (character >= 0 && character < 40)
        {
            character = character + 48;
        }
        else if (character == 40)
        {
            character = character - 1;
        }
        else if (character > 40 && character < 64)
        {
            character = character + 56;
        }
        else
            character = 0;
        return (char) character;
    }

    // 函数名：checksum
 	// 功  能：计算校验码，对字符串中的字符逐个异或
 	// 参  数：String sentance传入字符串
 	// 返回值：String 产生的校验码
    protected static String checksum(String sentance)
    {
        // XORs the low bytes of the characters and prints two uppercase hex digits, e.g. "AB"
        // gives 0x41 ^ 0x42 = "03"; an empty string throws at charAt(0). Characters from
        // binaryToSixBitAscii are all below 128, so the byte stays non-negative and toHexString
        // gives at most two digits.
        byte sum = (byte) sentance.charAt(0);
        for (int i = 1; i < sentance.length(); i++)
        {
            sum = (byte) ((byte) sentance.charAt(i) ^ sum);
        }
        return (padLeft(Integer.toHexString(sum), 2).toUpperCase());
    }

    // 函数名：padRight
 	// 功  能：在字符串后面填充0
 	// 参  数：String string传入字符串，int strLength总长度
 	// 返回值：String 产生的结果
    public static String padRight(String string, int strLength){
    	int strLen = string.length();
    	StringBuffer builder = new StringBuffer();
    	builder.append(string);
    	if(strLen < strLength){
    		for(int i = strLen;i < strLength;i++){
    			builder.append("0");
    		}
    	}
    	return builder.toString();
    }

    // 函数名：padLeft
 	// 功  能：往字符串前面填充0
 	// 参  数：String string传入字符串，int strLength总长度
 	// 返回值：String 产生的结果
    public static String padLeft(String string, int strLength){
		int strLen = string.length();
		StringBuffer builder = new StringBuffer();
		if(strLen < strLength){
			for(int i = strLen; i < strLength; i++){
				builder.append("0");
			}
		}
		builder.append(string);
		return builder.toString();
    }

    // 字符串转16进制字符串
    public static String toHexString(String s)
    {
        String str="";
        for (int i=0;i<s.length();i++)
        {
            // Each char is written without leading zeros, so the digits per character vary, e.g.
            // "A\n" gives "41a".
            int ch = s.charAt(i);
            String s4 = Integer.toHexString(ch);
            str = str + s4;
        }
        return str;
    }
    
    // 函数名：HexStringToBitString
 	// 功  能：16进制为2进制字符串，不足的位数前面补0
 	// 参  数：String strInput待转换的16进制数，int length总长度
 	// 返回值：String 产生的字符串
    public static String HexStringToBitString(String strInput, int length){
          	// The text after removing "0x" is read as hex; e.g. function code "0106" is 262 and
          	// becomes 0000000100000110 in 16 bits.
          	String strResult =  Long.toBinaryString(Long.parseLong(strInput.replaceAll("0x", ""), 16));
          	int strLen = strResult.length();
		    StringBuffer builder = new StringBuffer();
		if(strLen < length){
			for(int i = strLen; i < length; i++){
				builder.append("0");
			}
		}
		builder.append(strResult);
		strResult = builder.toString();
		return strResult;
    }
}
