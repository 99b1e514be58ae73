/*
 * Holds two integer settings, viewing_frequency and today, that GetvideoConfigTask names as its
 * response type; both stay 0 until set.
 */
package com.daltetro.notbook.http.model.agent;

public class AgentConfig {
    private int viewing_frequency;
    private int today;

    public int getViewing_frequency() {
        return viewing_frequency;
    }

    public void setViewing_frequency(int viewing_frequency) {
        this.viewing_frequency = viewing_frequency;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }
}
