package com.lannetro.soundscape.Im;

/** A truth-or-dare question as read from the assets file truth_question.json. */
public class TruthQuestionEntity extends BaseCustomMsgBodyEntity {
}
