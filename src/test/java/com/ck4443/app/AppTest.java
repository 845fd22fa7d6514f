/*
 * Checks that the generated BuildConfig and R classes agree with each other: one test compares
 * build flags, package names and version numbers, the other scans every R id for duplicates and
 * its byte layout.
 */
package com.ck4443.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void buildIdentityHoldsTogether() {
    assertFalse(BuildConfig.BUILD_TYPE.equals("release") && BuildConfig.DEBUG);
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
    String[] v = BuildConfig.VERSION_NAME.split("\\.");
    // VERSION_NAME "1.2.3" gives 1*10000 + 2*100 + 3 = 10203; fewer than three numeric parts makes
    // this line throw and the test fail.
    int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
    assertEquals(code, BuildConfig.VERSION_CODE);
  }

  @Test
  public void resourceIdsAreDistinctAndTyped() throws Exception {
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typeBytes = new HashSet<>();
      for (Field f : type.getFields()) {
        int id = f.getInt(null);
        // add returns false on a repeated id, so the message names the clashing field.
        assertTrue(type.getSimpleName() + "." + f.getName(), ids.add(id));
        assertEquals(0x7f, id >>> 24);
        typeBytes.add((id >> 16) & 0xff);
      }
      // Each R inner class must use one value in bits 16 to 23 for all its ids.
      assertEquals(type.getSimpleName(), 1, typeBytes.size());
    }
    assertTrue(ids.size() > 0);
  }
}
