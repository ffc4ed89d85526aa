package BrataNo;

import BWsKcE3_calbero.pelveRex_2;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectAccessor {

	private static final AccessibleObjectAccessor INSTANCE =
			pelveRex_2.getMajorJavaVersion() < 9 ? new DefaultAccessor() : new UnsafeAccessor();

	public static AccessibleObjectAccessor getInstance() {
		return INSTANCE;
	}

	public abstract void makeAccessible(AccessibleObject ao);

}
