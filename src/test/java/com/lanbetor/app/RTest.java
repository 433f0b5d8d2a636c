/*
 * Uses reflection over every nested class of R to check that each id constant has 0x7f as its top
 * byte, that every constant in one nested class shares one type byte not used by any other nested
 * class, and that no id repeats.
 */
package com.lanbetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeBytePerClassAndAreUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // Reading with a null receiver only works for static int fields.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // For example, 0x7f020001 gives type byte 0x02 and top byte 0x7f.
                int idType = (id >>> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field of each class fixes that class's type byte.
                if (typeByte == null) {
                    typeByte = idType;
                    assertTrue("type byte shared: " + name, types.add(typeByte));
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue("duplicate id: " + name, ids.add(id));
            }
        }
    }
}
