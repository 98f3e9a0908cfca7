package com.valtefen.zztx.ui.patrol;

/**
 * 题目类型
 */

public interface QuestionType {
    /*单选*/
    int TYPE_SINGLE_CHOICE = 1;
    /*多选*/
    int TYPE_MULTIPLE_CHOICE = 2;
    /*问答题*/
    int TYPE_QUESTIONS_ANSWERS = 3;
}
