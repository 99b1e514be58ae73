/*
 * Referral summary holding the user's invitation code, the inviter's name and the counts of direct
 * and indirect referrals.
 */
package com.daltetro.notbook.http.model.agent;

public class AgentModel {
    private String invitation_code;
    private String parent_name;
    /**
     * This is a nested object that is null when absent, so check it before reading the counts.
     */
    private SubordinateNumBean subordinate_num;

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getParent_name() {
        return parent_name;
    }

    public SubordinateNumBean getSubordinate_num() {
        return subordinate_num;
    }

    public static class SubordinateNumBean {
        private int direct;
        private int indirect;

        public int getDirect() {
            return direct;
        }

        public int getIndirect() {
            return indirect;
        }
    }
}
