/*
 * Stores user feedback threads: user_feedback rows per submission, their user_feedback_comment
 * replies and the user_feedback_type catalogue. New feedback starts with close 0 and both
 * timestamps from the database clock. insertUserFeedBackComment leaves update_time alone, so a
 * thread moves up in getAllUserFeedBackList, ordered by update_time newest first, only after
 * updateTime runs.
 */
package com.lormebex.sdk.dao;

import com.lormebex.sdk.model.FeedBackType;
import com.lormebex.sdk.model.UserFeedBack;
import com.lormebex.sdk.model.UserFeedBackComment;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UserFeedbackDao  extends BaseDao {


    public List<UserFeedBack> getAllUserFeedBackList(){
        String sql = "select * from user_feedback order by update_time desc";
        return gameUserJdbc.query(sql, UserFeedBack.rowMapper);
    }

    public List<UserFeedBack> getUserFeedBackListByUserId(Long userId){
        // Orders by id, so a user's latest submissions lead regardless of later replies.
        String sql = "select * from user_feedback where user_id = ? order by id desc";
        return gameUserJdbc.query(sql,UserFeedBack.rowMapper, userId);
    }

    public String getUserFeedbackTypeName(long fbTypeId){
        String sql = "select * from user_feedback_type where id = ?";
        // An id with no row makes queryForMap throw EmptyResultDataAccessException rather than
        // return a map.
        Map<String,Object> map = gameUserJdbc.queryForMap(sql, fbTypeId);
        if(map!=null){
            return map.get("fb_type_name").toString();
        }
        return null;
    }

    public boolean insertUserFeedBack(long uid,int fbType,long serverId,String serverName,String content,String img,long appId) {
        String sql = "insert into user_feedback(user_id,fb_type,content,img,close,server_id,server_name,create_time,update_time,app_id)" +
                " values(?,?,?,?,0,?,?,now(),now(),?)";
        // content and img bind before serverId and serverName, following the column list, not the
        // parameter order.
        return gameUserJdbc.update(sql, uid,fbType,content,img,serverId,serverName,appId) > 0;
    }

    public List<UserFeedBackComment> getUserFeedBackCommentByFeedBackId(long feedBackId){
        String sql = "select * from user_feedback_comment where user_feedback_id = ? order by id";
        return gameUserJdbc.query(sql,UserFeedBackComment.rowMapper,feedBackId);
    }

    public UserFeedBack getUserFeedbackById(long fbId) {
        String sql = "select * from user_feedback where id = ?";
        // queryForObject throws when no row or more than one row matches, so a missing id never
        // yields null.
        return gameUserJdbc.queryForObject(sql, UserFeedBack.rowMapper, fbId);
    }

    public List<FeedBackType> getALlFeedBackType(){
        String sql = "select * from user_feedback_type";
        return gameUserJdbc.query(sql, FeedBackType.rowMapper);
    }

    public boolean updateTime(long fbId){
        String sql = "update user_feedback set update_time = now() where id = ?";
        return gameUserJdbc.update(sql, fbId) > 0;
    }

    public boolean updateClose(long fbId,int close){
        String sql = "update user_feedback set close = ? where id = ?";
        // close binds before fbId to match the placeholders.
        return gameUserJdbc.update(sql,close, fbId) > 0;
    }

    public boolean insertUserFeedBackComment(long fbId,long commentType,String content,String img) {
        String sql = "insert into user_feedback_comment(user_feedback_id,comment_type,content,img,create_time)" +
                " values(?,?,?,?,now())";
        return gameUserJdbc.update(sql, fbId,commentType,content,img) > 0;
    }

}
