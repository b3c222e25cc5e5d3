package com.evsavo.wordielts.model;

import com.ali.fixHelper;

/**
 * Holds a name and a package name. The only constructor needs both and checks neither for null.
 */
public class ApkComment {
    public ApkComment(String name,String packName){
        this.name = name;
        this.packName = packName;
        this.content = name;
        this.urlStr = "market://details?id=" + packName;
    }

    // The comment list's text and the store link it opens
    public String content;
    public String urlStr;

    public String  getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    private String name;
    private String packName;

    // The packer's stand-in: fixfunc does nothing now that the bodies are Java
    static {
        fixHelper.fixfunc(new int[]{4322, 4323, 4324, 4325, 4326});
    }

}
