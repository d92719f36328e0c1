/*
 * Base class for beans whose toString renders the whole object as JSON through JsonUtil.
 */
package com.ralvivik.hischool.mode.Bean;

import com.ralvivik.hischool.util.JsonUtil;

public class BaseBean {
    @Override
    public String toString () {
        return JsonUtil.toJson(this);
    }
}
