/*
 * Makes a reflective member accessible with a plain setAccessible call; it is the accessor chosen
 * below Java 9.
 */
package BrataNo;

import java.lang.reflect.AccessibleObject;

final class DefaultAccessor extends AccessibleObjectAccessor {

    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }

}
