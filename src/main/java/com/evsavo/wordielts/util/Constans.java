package com.evsavo.wordielts.util;

import com.evsavo.wordielts.model.LexiconPlan;
import com.evsavo.wordielts.model.TextBook;

/**
 * Global state of the running app: the book being learned and the text book picked last.
 */
public class Constans {
    public static LexiconPlan.PlanBean mLearningBook;
    public static TextBook.TextbookBean mTextBook;
}
