/*
 * Carries one coin count; it has no setter, so gold is 0 until the field is filled.
 */
package com.daltetro.notbook.http.model;

public class GoldModeL {
    private int gold;

    public int getGold() {
        return gold;
    }
}
