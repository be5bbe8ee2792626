/*
 * Carries one page of results: a total count, a sumMoey amount and the page's items, whose type is
 * given by T. Nothing ties total to data.size(); each is set on its own.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RecordPageBean<T>  implements Serializable {
    public int total;
    public BigDecimal sumMoey;
    public List<T> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public BigDecimal getSumMoey() {
        return sumMoey;
    }

    public void setSumMoey(BigDecimal sumMoey) {
        this.sumMoey = sumMoey;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
