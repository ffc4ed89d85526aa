/*
 * Chooses one accessor once, at class load, by the running Java major version, and hands out that
 * shared instance to make reflective members accessible.
 */
package BrataNo;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectAccessor {

	private static final AccessibleObjectAccessor INSTANCE =
			JavaVersion.getMajorJavaVersion() < 9 ? new DefaultAccessor() : new UnsafeAccessor();

	public static AccessibleObjectAccessor getInstance() {
		return INSTANCE;
	}

	public abstract void makeAccessible(AccessibleObject ao);

}
