package com.evsavo.wordielts.model;

import com.ali.fixHelper;

/**
 * Holds a name and a package name. The only constructor needs both and checks neither for null.
 */
public class ApkComment {
    public ApkComment(String name,String packName){
        this.name = name;
        this.packName = packName;
    }

    public native String  getName() ;

    public native void setName(String name) ;

    public native String getPackName() ;

    public native void setPackName(String packName) ;

    private String name;
    private String packName;

    // Method bodies are supplied at runtime by the hotfix framework
    static {
        fixHelper.fixfunc(new int[]{4322, 4323, 4324, 4325, 4326});
    }

}
