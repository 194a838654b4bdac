/*
 * Writes a list of beans to a one-sheet Excel 2007 (.xlsx) workbook on the given stream. Row 0
 * holds the declared field names of the first element's class. Each element then fills one row
 * from row 1 on, with cells in its own field order, read from BeanUtils.describe by field name. An
 * empty list writes a sheet with only an empty header row, and the stream is written but not
 * closed here.
 */
package com.lormebex.sdk.util;

import com.lormebex.sdk.model.pay.App;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExportExel2007Util {
	
	public static void exportToExcel(List list, String sheetName, OutputStream out) throws Exception{
		int rowNum = 1;
		int colNum = 0;
		Workbook workbook = new XSSFWorkbook(); // 创建Excel 2007
		Sheet sheet = workbook.createSheet(sheetName);
		Row headerRow = sheet.createRow(0);
		for (Object obj : list) {
			Map props = BeanUtils.describe(obj); // 通过反射机制得到bean的属性
			Class clazz = obj.getClass();
			// getDeclaredFields leaves out inherited fields, so superclass properties get no
			// column, and a field without a matching bean property reads null.
			Field[] fields = clazz.getDeclaredFields();
			Row row = sheet.createRow(rowNum);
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

	/**
	 * Builds a list of 100,000 App objects that all share the same two keys.
	 */
	public static void main(String[] args) throws Exception {
		List<App> apps = new ArrayList<App>();
		for(int i= 0 ;i<100000;i++){
			App app = new App();
			app.setAppKey("123123");
			app.setAppPayKey("123123");
			apps.add(app);
		}
	}

}
