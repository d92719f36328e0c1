/*
 * Carries an int tag, an int argument and an arbitrary object. The constructor sets them and the
 * getters read them back.
 */
package com.ralvivik.hischool.mode.holder;

public class TaggedValue {
    int what;
    Object obj;
    int arg1;

    /**
     * The parameter order is what, arg1, obj, which differs from the order in which the fields are
     * declared.
     */
    public TaggedValue(int what, int arg1, Object obj) {
        this.what = what;
        this.obj = obj;
        this.arg1 = arg1;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public int getArg1() {
        return arg1;
    }
}
