/*
 * Writes a list of beans to a one-sheet binary .xls workbook through POI's HSSF classes. The
 * header row comes from the first element's declared field names, each element fills one row from
 * row 1 on with values from BeanUtils.describe, and the stream is left open for the caller.
 */
package com.lormebex.sdk.util;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExportExelUtil {
	
	public static void exportToExcel(List list, String sheetName, OutputStream out) throws Exception{
		int rowNum = 1;
		int colNum = 0;
		HSSFWorkbook workbook = new HSSFWorkbook(); // 创建Excel
		HSSFSheet sheet = workbook.createSheet(sheetName);
		// A .xls sheet holds at most 65,536 rows, so with the header row this fits at most 65,535
		// elements.
		HSSFRow headerRow = sheet.createRow(0);
		for (Object obj : list) {
			Map props = BeanUtils.describe(obj); // 通过反射机制得到bean的属性
			Class clazz = obj.getClass();
			// 使用java.lang.reflect.Field类
			// 获得有public、protected、default (package) access,
			// 和 private修饰的所有字段
			// 和getFields()不同，后者只反射有public修饰的字段。
			Field[] fields = clazz.getDeclaredFields();
			HSSFRow row = sheet.createRow(rowNum);
			for (Field field : fields) {
				if(rowNum==1){
				headerRow.createCell(colNum).setCellValue(field.getName());
				}
				row.createCell(colNum).setCellValue((String) props.get(field.getName()));
				colNum++;
			}
			colNum = 0;
			rowNum++;
		}
		workbook.write(out);
	}
}
