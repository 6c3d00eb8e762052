package com.pelnolix.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
   /**
    *
    * @param in 139****95866
    * @return 13995866
    */
   public static int parseDigits(String in){
      // Drops every non-digit. Input with no digits, or a value above 2147483647 such as an
      // 11-digit phone number, throws NumberFormatException.
      String regEx = "[^0-9]";
      Pattern p = Pattern.compile(regEx);
      Matcher m = p.matcher(in);
      String outStr = m.replaceAll("");
      System.out.println("phone:"+outStr);
      return Integer.valueOf(outStr);
   }
}
