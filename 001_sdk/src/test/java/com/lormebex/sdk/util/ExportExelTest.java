/*
 * Exports App beans with ExportExelUtil and ExportExel2007Util into memory and parses the bytes
 * back with POI's WorkbookFactory. The checks cover the file format, the header row, which is
 * taken from App's declared fields, and the cell text of each bean row. Both formats go through
 * the same checks in a loop.
 */
package com.lormebex.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import com.lormebex.sdk.model.pay.App;

/** ExportExelUtil (.xls) and ExportExel2007Util (.xlsx) on App beans, read back with POI. */
public class ExportExelTest {

	/**
	 * Writes a sheet named "apps" and reads it back. WorkbookFactory detects the format from the
	 * bytes, so the instanceof check shows .xls came out as HSSF and .xlsx as XSSF.
	 */
	private static Workbook export(boolean xlsx, List<?> beans) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (xlsx) {
			ExportExel2007Util.exportToExcel(beans, "apps", out);
		} else {
			ExportExelUtil.exportToExcel(beans, "apps", out);
		}
		Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(out.toByteArray()));
		assertTrue(xlsx ? workbook instanceof XSSFWorkbook : workbook instanceof HSSFWorkbook);
		return workbook;
	}

	private static App app(long id, String key, String name) {
		App app = new App();
		app.setId(id);
		app.setAppKey(key);
		app.setName(name);
		return app;
	}

	private static String text(Row row, int col) {
		// A missing cell reads as "", so a null value counts the same whether it is left out or
		// written empty. Cells are read as strings, so every value must have been written as text.
		return row.getCell(col) == null ? "" : row.getCell(col).getStringCellValue();
	}

	@Test
	public void writesAHeaderRowAndOneRowPerBeanInBothFormats() throws Exception {
		List<String> names = new ArrayList<String>();
		// The expected header order is the order of getDeclaredFields, the same reflection order
		// the exporters are checked against.
		for (Field field : App.class.getDeclaredFields()) {
			names.add(field.getName());
		}
		for (boolean xlsx : new boolean[] { false, true }) {
			Sheet sheet = export(xlsx, Arrays.asList(app(7L, "key-7", "Seven"), app(8L, "key-8", null))).getSheet("apps");
			// getLastRowNum is zero-based: 2 means a header plus two bean rows.
			assertEquals(2, sheet.getLastRowNum());
			Row header = sheet.getRow(0);
			// every declared field names its column, the first (serialVersionUID, no property) too
			for (int col = 0; col < names.size(); col++) {
				assertEquals(names.get(col), text(header, col));
			}
			Row first = sheet.getRow(1), second = sheet.getRow(2);
			// The long id 7 was written as the text "7".
			assertEquals("7", text(first, names.indexOf("id")));
			assertEquals("key-7", text(first, names.indexOf("appKey")));
			assertEquals("Seven", text(first, names.indexOf("name")));
			assertEquals("key-8", text(second, names.indexOf("appKey")));
			assertEquals("", text(second, names.indexOf("name")));
			// Column 0 is the serialVersionUID field, which has a header but no value in bean
			// rows.
			assertEquals("", text(second, 0));
		}
	}

	@Test
	public void anEmptyListGivesOnlyAnEmptyHeaderRow() throws Exception {
		for (boolean xlsx : new boolean[] { false, true }) {
			Sheet sheet = export(xlsx, Collections.emptyList()).getSheet("apps");
			// With no beans, row 0 exists but has no cells, not even header names.
			assertEquals(0, sheet.getLastRowNum());
			assertEquals(0, sheet.getRow(0).getPhysicalNumberOfCells());
		}
	}
}
