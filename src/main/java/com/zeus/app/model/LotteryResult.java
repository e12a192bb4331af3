/*
 * Bean for one draw, an issue number and its drawn numbers, with a formatter that joins them into
 * a one-line title.
 */
package com.zeus.app.model;

/**
 * One draw: its issue and the drawn numbers.
 */
public class LotteryResult {
    private long issue;
    private int[] numbers;

    public long getIssue() {
        return issue;
    }

    public void setIssue(long issue) {
        this.issue = issue;
    }

    public long getIssueId() {
        return getIssue();
    }

    public int[] getNumbers() {
        return numbers;
    }

    public void setNumbers(int[] numbers) {
        this.numbers = numbers;
    }

    /**
     * One-line title, e.g. "第20170808期 1,2,3,4,5".
     */
    public String format(LotteryResult result) {
        // Reads the passed result, not this one: issue 20170808 with numbers {1,2,3} gives
        // 第20170808期 1,2,3, and null numbers leave only the issue prefix with its trailing space.
        StringBuilder sb = new StringBuilder();
        sb.append("第").append(result.issue).append("期 ");
        if (result.numbers != null) {
            for (int i = 0; i < result.numbers.length; i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(result.numbers[i]);
            }
        }
        return sb.toString();
    }
}
