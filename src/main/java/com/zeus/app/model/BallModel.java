/*
 * Plain bean for one forecast ball of an issue, with a formatter that builds a one-line detail
 * string from a given ball's fields.
 */
package com.zeus.app.model;

/**
 * One forecast ball of an issue.
 */
public class BallModel {
    private long issue;
    private String forecast;
    private String odd;
    private String small;
    private String value;

    public long getIssue() {
        return issue;
    }

    public void setIssue(long issue) {
        this.issue = issue;
    }

    public String getForecast() {
        return forecast;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public String getOdd() {
        return odd;
    }

    public void setOdd(String odd) {
        this.odd = odd;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * One-line detail of the ball.
     */
    public String format(BallModel model) {
        // Reads the passed model, not this object: value "3" and forecast "A" with odd "B" and
        // small "C" give 号码:3 预测:A 单双:B 大小:C; a null field prints as null.
        return "号码:" + model.value + " 预测:" + model.forecast + " 单双:" + model.odd + " 大小:" + model.small;
    }
}
