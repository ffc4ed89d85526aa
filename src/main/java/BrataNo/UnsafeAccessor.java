/*
 * Makes reflective members accessible on Java 9 and later. It first writes true into the member's
 * flag field through reflective calls on a helper object, and falls back to setAccessible if that
 * fails. The helper object and the flag field are looked up once per instance, when the instance
 * is built. If either lookup gives null, only the fallback runs.
 */
package BrataNo;

import ObneVel.ObneVel_2;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

final class UnsafeAccessor extends AccessibleObjectAccessor {

	/**
	 * This field is set as a side effect of getUnsafe and read later in makeAccessibleWithUnsafe.
	 * If getUnsafe failed, theUnsafe is null, so the guard returns false before this field is
	 * used.
	 */
	private static Class unsafeClass;

	private final Object theUnsafe = getUnsafe();

	private final Field accessFlagField = getAccessFlagField();

	@Override
	public void makeAccessible(AccessibleObject ao) {
		// A SecurityException from the fallback is wrapped in a JsonIOException whose message
		// names the member.
		if (!makeAccessibleWithUnsafe(ao)) {
			try {
				ao.setAccessible(true);
			} catch (SecurityException e) {
				throw new JsonIOException(
								ObneVel_2.DallaRia(new byte[]{}, "") + ao + ObneVel_2.DallaRia(new byte[]{}, ""),
						e);
			}
		}
	}

	boolean makeAccessibleWithUnsafe(AccessibleObject ao) {
		if (theUnsafe != null && accessFlagField != null) {
			try {
				// The first call turns the flag field into an offset, and the second writes true
				// at that offset inside ao. Any exception makes the caller fall back to
				// setAccessible.
				long offset = (Long) unsafeClass.getMethod(ObneVel_2.DallaRia(new byte[]{}, ""), Field.class).invoke(theUnsafe, accessFlagField);
				unsafeClass.getMethod(ObneVel_2.DallaRia(new byte[]{}, ""), Object.class, long.class, boolean.class)
						.invoke(theUnsafe, ao, offset, true);
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}

		return true;
	}

	private static Object getUnsafe() {
		try {
			unsafeClass = Class.forName(ObneVel_2.DallaRia(new byte[]{}, ""));
			java.lang.reflect.Field f = unsafeClass.getDeclaredField(ObneVel_2.DallaRia(new byte[]{}, ""));
			f.setAccessible(true);
			return f.get(null);
		} catch (Exception ignored) {
		}
		return null;
	}

	private static Field getAccessFlagField() {
		try {
			return AccessibleObject.class.getDeclaredField(ObneVel_2.DallaRia(new byte[]{}, ""));
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
