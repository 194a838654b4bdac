/*
 * Backs the website content: index_info entries grouped by type_id and ordered by rank, the
 * game_info catalogue, news_info articles and contact messages in feedback. Each write returns
 * true when at least one row changed. Single-row getters use queryForMap, which throws
 * EmptyResultDataAccessException when nothing matches instead of returning null. The update
 * methods rewrite all fields from the passed object and reset create_time to now(), so that column
 * holds the last save time.
 */
package com.lormebex.sdk.dao;

import com.lormebex.sdk.model.cms.GameInfo;
import com.lormebex.sdk.model.cms.IndexInfo;
import com.lormebex.sdk.model.cms.NewsInfo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class WebIndexDao extends BaseDao {

    /**
     * Returns at most limit entries of one type, lowest rank first; entries with equal rank come
     * back in no defined order.
     */
    public List<Map<String, Object>> getIndexInfo(int type_id,int limit) {
        String sql = "select * from index_info where type_id = ? order by rank asc limit ?";
        return gameUserJdbc.queryForList(sql, type_id, limit);
    }

    public List<Map<String, Object>> getGameInfoList() {
        String sql = "select * from game_info order by rank asc ";
        return gameUserJdbc.queryForList(sql);
    }
    
    public Map<String,Object> getGameByAppId(long appId) {
        String sql = "select * from game_info where app_id = ?";
        // Several games sharing an app id make queryForMap throw
        // IncorrectResultSizeDataAccessException; update and delete address games by id instead.
        return gameUserJdbc.queryForMap(sql, appId);
    }
    
    public boolean insertGameInfo(GameInfo gameInfo){
        String sql = "insert into game_info(app_id,name,content,img,icon,pay_img,facebook_url,appstore_url,googleplay_url,qrcode_img,rank,create_time)" +
                " values(?,?,?,?,?,?,?,?,?,?,?,now())";
        // The eleven values bind in the column order above; create_time is taken from the database
        // clock.
        return gameUserJdbc.update(sql, gameInfo.getAppId(),gameInfo.getName(),gameInfo.getContent(),gameInfo.getImg(),
        		gameInfo.getIcon(),gameInfo.getPayImg(),gameInfo.getFacebookUrl(),gameInfo.getAppstoreUrl(),gameInfo.getGoogleplayUrl(),
        		gameInfo.getQrcodeImg(),gameInfo.getRank()) > 0;
    }    
    
    public boolean updateGameInfo(GameInfo gameInfo){
        String sql = "update game_info set app_id = ?,name = ?,content = ?,img = ?,icon = ?,pay_img = ?," +
        		"facebook_url = ?,appstore_url = ?,googleplay_url = ?,qrcode_img = ?,rank = ?,create_time = now() where id = ?";
        // A null field in gameInfo is written as NULL, and getId selects the row to change.
        return gameUserJdbc.update(sql, gameInfo.getAppId(),gameInfo.getName(),gameInfo.getContent(),gameInfo.getImg(),
        		gameInfo.getIcon(),gameInfo.getPayImg(),gameInfo.getFacebookUrl(),gameInfo.getAppstoreUrl(),gameInfo.getGoogleplayUrl(),
        		gameInfo.getQrcodeImg(),gameInfo.getRank(),gameInfo.getId()) > 0;
    }

    public boolean deleteGameInfo(int id){
        String sql = "delete from game_info where id = ?";
        // False means no game had this id.
        return gameUserJdbc.update(sql, id) > 0;
    }
    
    public Map<String,Object> getGameInfoById(int id) {
        String sql = "select * from game_info where id = ?";
        return gameUserJdbc.queryForMap(sql, id);
    }    
    
    
    public List<Map<String, Object>> getNewsList() {
        // Newest articles first, by descending id.
        String sql = "select * from news_info order by id desc ";
        return gameUserJdbc.queryForList(sql);
    }
    
    public Map<String,Object> getNewsById(long newsId) {
        String sql = "select * from news_info where id = ?";
        return gameUserJdbc.queryForMap(sql, newsId);
    }
    
    
    public boolean insertNewsInfo(NewsInfo newsInfo){
        String sql = "insert into news_info(title,time,content,create_time)" +
                " values(?,?,?,now())";
        // time is stored as NewsInfo supplies it, separate from create_time set by the database.
        return gameUserJdbc.update(sql,newsInfo.getTitle(),newsInfo.getTime(),newsInfo.getContent()) > 0;
    }
    
    public boolean updateNews(NewsInfo newsInfo){
        String sql = "update news_info set title = ?,time = ?,content = ?,create_time = now() where id = ?";
        // getId, bound last, picks the article to overwrite.
        return gameUserJdbc.update(sql,newsInfo.getTitle(),newsInfo.getTime(),newsInfo.getContent(),newsInfo.getId()) > 0;
    }
    
    public boolean deleteNewsInfo(int id){
        String sql = "delete from news_info where id = ?";
        return gameUserJdbc.update(sql, id) > 0;
    }

    
    public boolean insertIndexInfo(IndexInfo indexInfo){
        String sql = "insert into index_info(title,url,time,content,img,type_id,rank,create_time)" +
                " values(?,?,?,?,?,?,?,now())";
        return gameUserJdbc.update(sql,indexInfo.getTitle(),indexInfo.getUrl(),indexInfo.getTime(),indexInfo.getContent(),
        		indexInfo.getImg(),indexInfo.getTypeId(),indexInfo.getRank()) > 0;
    }    
    
    
    public boolean updateIndexInfo(IndexInfo indexInfo){
        // Changing type_id moves the entry into another getIndexInfo list, and changing rank moves
        // it within one.
        String sql = "update index_info set title = ?,url = ?,time = ?,content = ?,img = ?,type_id = ?,rank = ?,create_time = now() where id = ?";
        return gameUserJdbc.update(sql,indexInfo.getTitle(),indexInfo.getUrl(),indexInfo.getTime(),indexInfo.getContent(),
        		indexInfo.getImg(),indexInfo.getTypeId(),indexInfo.getRank(),indexInfo.getId()) > 0;
    }

    
    public boolean deleteIndexInfo(int id){
        String sql = "delete from index_info where id = ?";
        // Returns false when no entry had this id.
        return gameUserJdbc.update(sql, id) > 0;
    }
    
    public Map<String,Object> getIndexInfoById(int id) {
        String sql = "select * from index_info where id = ?";
        return gameUserJdbc.queryForMap(sql, id);
    }




    public boolean insertContactUs(String content){
        // Writes only content and a timestamp to feedback, a table apart from the user_feedback
        // threads in UserFeedbackDao.
        String sql = "insert into feedback(content,create_time) values(?,now())";
        return gameUserJdbc.update(sql, content) > 0;
    }  
  
}
