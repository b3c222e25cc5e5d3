// Stand-in for the packer's runtime (com.ali.fixHelper), which bound the native method bodies at
// class load. The bodies are Java now, so fixfunc has nothing to bind and does nothing.
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
