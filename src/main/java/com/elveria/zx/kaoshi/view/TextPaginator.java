/*
 * Breaks text into pages of lines by measuring each character's width with the given Paint. A line
 * ends at each newline, or just before the character that would push it past width. A page closes
 * after pagerline lines or at the end of the text, and empty text gives no pages.
 */
package com.elveria.zx.kaoshi.view;

import android.graphics.Paint;

import java.util.ArrayList;

public class TextPaginator {

	public static ArrayList<ArrayList<String>> splitText(Paint paint,
			String content, int pagerline, float width) {
		ArrayList<ArrayList<String>> pages = new ArrayList<ArrayList<String>>();
		ArrayList<String> strline = null;
		char item;
		int lengthEveryLine = 0;
		String cutStr;
		int lastIndex = 0;
		int _pageLine = 0;
		for (int i = 0; i < content.length(); i++) {
			if (strline == null) {
				strline = new ArrayList<String>();
			}
			item = content.charAt(i);
			float[] tmp = new float[1];
			paint.getTextWidths(String.valueOf(item), tmp);
			float wd = tmp[0];// 得到当前循环的字符的宽度
			if (item == '\n') {
				_pageLine++;
				cutStr = content.substring(lastIndex, i);
				strline.add(cutStr);
				lastIndex = i + 1;
				lengthEveryLine = 0;
			} else {// 防止碰到换行符
				// Each width is rounded up, so with width 20 and 8-pixel characters the third
				// character makes 24, which is over 20, and the line keeps only two characters.
				lengthEveryLine += (int) Math.ceil(wd);
				if (lengthEveryLine > width) { // 判断当前循环的字 如果加上后宽度超过约束的宽度
					cutStr = content.substring(lastIndex, i);
					strline.add(cutStr);
					// Stepping back makes the overflowing character be measured again as the first
					// character of the next line.
					i = i - 1;
					lastIndex = i + 1;
					lengthEveryLine = 0;
				
					_pageLine++;
				} else if (i == (content.length() - 1)) { // 末尾一行不剪切 直接保存
					_pageLine++;
					cutStr = content.substring(lastIndex, content.length());
					strline.add(cutStr);
				}
			}
			// The last page may hold fewer than pagerline lines.
			if (_pageLine == pagerline || (i == (content.length() - 1))) {
				pages.add(strline);
				System.out.println(strline.toString());
				strline = null;
				_pageLine = 0;
			}
		}
		return pages;
	}
}
