/*
 * Carries the agent revenue figures that GetAgentmoneyinfoTask names as its response type, each
 * exposed through a plain getter and setter. Six amounts are ints and keep only whole values,
 * while history_withdrawal and rete_integral are doubles and can keep fractions. Every field
 * starts at 0 until a setter or the parser fills it. The rate field is spelled rete_integral here
 * but rate_integral in ReflectInfo, so code that copies one into the other must map the names by
 * hand.
 */
package com.daltetro.notbook.http.model.agent;

public class AgentMoneyModel {
    private int today;
    private int month;
    private int all;
    private int history_income;
    private int residue;
    /**
     * A double, unlike the int totals around it, so fractional withdrawn amounts survive.
     */
    private double history_withdrawal;
    private int withdrawal_review;
    /**
     * Its accessors are getRete_integral and setRete_integral, matching this spelling exactly.
     */
    private double rete_integral;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public double getRete_integral() {
        return rete_integral;
    }

    public void setRete_integral(double rete_integral) {
        this.rete_integral = rete_integral;
    }

    public int getHistory_income() {
        return history_income;
    }

    public void setHistory_income(int history_income) {
        this.history_income = history_income;
    }

    public double getHistory_withdrawal() {
        return history_withdrawal;
    }

    public void setHistory_withdrawal(double history_withdrawal) {
        this.history_withdrawal = history_withdrawal;
    }

    public int getWithdrawal_review() {
        return withdrawal_review;
    }

    public void setWithdrawal_review(int withdrawal_review) {
        this.withdrawal_review = withdrawal_review;
    }

    public int getResidue() {
        return residue;
    }

    public void setResidue(int residue) {
        this.residue = residue;
    }
}
