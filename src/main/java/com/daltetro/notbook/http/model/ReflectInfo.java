/*
 * Mutable holder for the withdrawal configuration that GetreflectinfoTask names as its response
 * type. It carries a channel number, a switch held as text, a rate and an integer balance, each
 * read and written through its own getter and setter.
 */
package com.daltetro.notbook.http.model;

public class ReflectInfo {
    private int channel;
    /**
     * Held as a String, not a boolean, so any check on it compares text.
     */
    private String withdrawal_switch;

    public double getRate_integral() {
        return rate_integral;
    }

    public void setRate_integral(double rate_integral) {
        this.rate_integral = rate_integral;
    }

    private double rate_integral;
    /**
     * An int, so it holds only whole amounts, while rate_integral is a double and can keep
     * fractions.
     */
    private int balance;

    public String getWithdrawal_switch() {
        return withdrawal_switch;
    }

    public void setWithdrawal_switch(String withdrawal_switch) {
        this.withdrawal_switch = withdrawal_switch;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
