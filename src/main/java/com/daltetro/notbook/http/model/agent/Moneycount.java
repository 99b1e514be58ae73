/*
 * Wraps a single integer count, which stays 0 until setCount is called.
 */
package com.daltetro.notbook.http.model.agent;

public class Moneycount {
    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
