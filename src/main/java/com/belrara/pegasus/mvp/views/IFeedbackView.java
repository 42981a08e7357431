/*
 * Feedback view contract: the presenter reads the entered content and sets the residue text.
 */
package com.belrara.pegasus.mvp.views;

public interface IFeedbackView extends MVPView {
    String getContent();

    void setResidue(String residue);
}
