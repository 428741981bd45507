/*
 * Small replacement for the private com.tomtaw.model library: a paged reply whose data is
 * {"count": n, "list": [...]}.
 */
package com.tomtaw.model.base.response.base;

import java.util.List;

public class ApiPageListResult<T> extends ApiDataResult<ApiPageListResult.Page<T>> {

    public static class Page<T> {
        private int count;
        private List<T> list;

        public int getCount() {
            return count;
        }

        public List<T> getList() {
            return list;
        }
    }
}
