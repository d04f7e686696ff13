/*
 * Compares the generated R ids with the ids that ResourceIds pins for the same resource names,
 * type by type. A name pinned in ResourceIds but absent from R is never looked at, because the
 * loop runs over R's fields.
 */
package com.obretra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.obretra.androidnsbaqg.R;

/** Every resource the project defines keeps the id that ResourceIds gives its name. */
public class ResourceIdsTest {

	@Test
	public void definedResourcesKeepTheirResourceIds() throws Exception {
		// Keys are R's nested class names. Note that "raw" maps to WallpaperIds and "array" to
		// TextIds.
		Map<String, Class<?>> tables = new HashMap<String, Class<?>>();
		tables.put("attr", ResourceIds.AttrIds.class);
		tables.put("drawable", ResourceIds.DrawableIds.class);
		tables.put("layout", ResourceIds.LayoutIds.class);
		tables.put("anim", ResourceIds.AnimIds.class);
		tables.put("raw", ResourceIds.WallpaperIds.class);
		tables.put("array", ResourceIds.TextIds.class);
		tables.put("id", ResourceIds.ViewIds.class);
		tables.put("color", ResourceIds.ColorIds.class);
		tables.put("dimen", ResourceIds.DimenIds.class);
		tables.put("integer", ResourceIds.IntegerIds.class);
		tables.put("string", ResourceIds.StringIds.class);
		tables.put("style", ResourceIds.StyleIds.class);
		tables.put("menu", ResourceIds.MenuIds.class);
		int checked = 0;
		for (Class<?> type : R.class.getClasses()) {
			Class<?> table = tables.get(type.getSimpleName());
			// R types without a pinned table, such as any not listed above, are skipped entirely.
			if (table == null) {
				continue;
			}
			for (Field field : type.getFields()) {
				Field pinned;
				try {
					pinned = table.getField(field.getName());
				} catch (NoSuchFieldException notPinned) {
					continue;
				}
				// Both fields are static, hence getInt(null). The message reads type/name so a
				// mismatch names the resource.
				assertEquals(type.getSimpleName() + "/" + field.getName(), pinned.getInt(null), field.getInt(null));
				checked++;
			}
		}
		// Keeps the test from passing when no name matched at all.
		assertTrue(checked > 0);
	}
}
