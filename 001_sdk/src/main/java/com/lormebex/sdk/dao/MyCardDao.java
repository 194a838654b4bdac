/*
 * Reads user_orders rows of one sub pay gate with status above 2, filtered by an inclusive
 * created_at range or an exact memo.
 */
package com.lormebex.sdk.dao;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MyCardDao extends BaseDao {

    public List<Map<String, Object>> getListByPayGateAndDate(Long subPayGateId,long startTime, long endTime) {
        String sql = "select * from user_orders where sub_pay_gate_id = ? and status>2 and created_at between ? and ?";
        return gameUserJdbc.queryForList(sql,subPayGateId,startTime,endTime);
    }

    public List<Map<String, Object>> getListByPayGateAndMemo(String memo,Long subPayGateId) {
        String sql = "select * from user_orders where sub_pay_gate_id = ? and status>2 and memo = ?";
        // subPayGateId binds first to match the placeholders, although memo is the first
        // parameter.
        return gameUserJdbc.queryForList(sql, subPayGateId, memo);
    }
}
