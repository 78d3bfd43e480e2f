/*
 * Stores the current feedback question's progress as a LitePal row: resolution state, last reply
 * index and message id, ask-resolve time and the bout's newest message id. The AppQuestion is not
 * a column of this row. getLastQuestion loads it lazily from its own table, and save writes it
 * there, replacing the last stored question rather than adding a second one. Several getters treat
 * a null lastQuestion as having no current question.
 */
package com.prilaren.feedback.message;

import android.util.Log;

import com.prilaren.feedback.http.response.AppQuestion;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class QuestionState extends DataSupport{
    /**
     * 状态_未解决
     */
    @Column(ignore = true)
    public static final int STATE_NO = 2;
    /**
     * 状态_已解决
     */
    @Column(ignore = true)
    public static final int STATE_YES = 1;
    /**
     * 状态_未处理
     */
    @Column(ignore = true)
    public static final int STATE_UNTREATED = 0;

    /**
     * Ignored by LitePal, so it is restored from the AppQuestion table, not from this row.
     */
    @Column(ignore = true)
    private AppQuestion lastQuestion;

    private int lastReplyIndex = 0;
    private long lastReplyMsgId = -1;
    private int state = STATE_UNTREATED;
    private long askResolveTime = -1;

    private long boutNewestMessageId = -1;

    /**
     * 当前问题的解决时间
     */
    public long getAskResolveTime() {
        return askResolveTime;
    }

    /**
     * 当前回合最新消息id
     */
    public long getBoutNewestMessageId() {
        return boutNewestMessageId;
    }

    /**
     * 读取最后一个记录的问题,如果未赋值，读取数据库
     * @return null 无记录
     */
    public AppQuestion getLastQuestion() {
        if (lastQuestion == null) {
            //读最近一条的数据，用于当前显示
            try {
                // Eager loading (true) also fills the question's associations; any exception
                // leaves the field null, which callers read as no record.
                lastQuestion = findLast(AppQuestion.class, true);
            }catch (Exception e){}
        }
        return lastQuestion;
    }

    /**
     * 当前最新回复的下标，无当前问题时为0
     */
    public int getLastReplyIndex() {
        // Reads the field, not getLastQuestion, so this is 0 until the question has been loaded or
        // set.
        return lastQuestion == null? 0: lastReplyIndex;
    }

    public long getLastReplyMsgId() {
        return lastReplyMsgId;
    }

    /**
     * 当前最新的qid
     * @return -1 无当前问题
     */
    public long getQid() {
        // Also reads the field only: without a prior getLastQuestion or setLastQuestion call it
        // returns -1 even when a question is stored.
        return lastQuestion != null? lastQuestion.qid:-1;
    }

    public int getState() {
        return state;
    }

    /**
     * 始终返回false
     */
    public boolean isLastQuestionResolved() {
        return false;
    }

    public boolean isSolved(){
        // With no stored question this counts as solved, e.g. a fresh install in STATE_UNTREATED
        // still returns true.
        if (lastQuestion == null){
            getLastQuestion();
        }
        return state == STATE_YES || lastQuestion == null;
    }

    public boolean isUntreated(){
        // Does not load from the database, so this is false until lastQuestion has been loaded or
        // set.
        return state == STATE_UNTREATED && lastQuestion!=null;
    }


    @Override
    public synchronized boolean save(){
        try {
            if (lastQuestion != null) {
                AppQuestion lastOld = findLast(AppQuestion.class);
                // When the qid matches, the stored copy is kept as it is; clearSavedState makes
                // LitePal treat the object as new, so save inserts a row.
                if (lastOld == null || lastOld.qid != lastQuestion.qid) {
                    if (lastOld != null) {//数据库有，且当前问题的对象与保存数据库中的最后的不同，更新即可；如果相同且是新建的话不删除会重复
                        lastOld.delete();
                    }
                    lastQuestion.clearSavedState();
                    Log.i("QuestionData", "lastquestion save=" + lastQuestion.save());
                }
            } else {//清空本地题目缓存，只有一个
                deleteAll(AppQuestion.class);
            }
        }catch (Exception e){}
        // Errors on the question table are swallowed, so this state row is still saved.
        return super.save();
    }

    public void setAskResolveTime(long askResolveTime) {
        this.askResolveTime = askResolveTime;
    }

    public void setBoutNewestMessageId(long boutNewestMessageId) {
        this.boutNewestMessageId = boutNewestMessageId;
    }

    public void setLastQuestion(AppQuestion lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public void setLastReplyIndex(int lastReplyIndex) {
        this.lastReplyIndex = lastReplyIndex;
    }

    public void setLastReplyMsgId(long lastReplyMsgId) {
        this.lastReplyMsgId = lastReplyMsgId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
