/*
 * Pairs a Ussd with the UssdExecutionProcess whose regex keys apply to it, along with a list of
 * input strings and an input delay. The four regex-key getters forward to the process, and the
 * operation-done key comes from the Ussd. Both objects must therefore be non-null whenever those
 * getters are called.
 */
package org.welnetra.genesis.common.domain.models;

import java.util.ArrayList;
import java.util.List;

import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.domain.entities.UssdExecutionProcess;

public class UssdExecution {
    /************************************Attributs**********************************/
    private UssdExecutionProcess ussdExecutionProcess;
    private Ussd ussd;
    private Float inputDelay;

    private List<String> inputs;

    /************************************Private Constructor**********************************/
    private UssdExecution() {
    }

    /************************************Normal Constructor**********************************/
    public UssdExecution(Ussd ussd, UssdExecutionProcess ussdExecutionProcess)
    {
        // The default delay is 0.1 and inputs start as an empty ArrayList; the private no-arg
        // constructor instead leaves every field null.
        this.ussd = ussd;
        this.ussdExecutionProcess = ussdExecutionProcess;
        this.inputDelay = 0.1f;
        this.inputs = new ArrayList<>();
    }

    /**
     * Replaces the 0.1 default with the given value as passed.
     */
    public UssdExecution(Ussd ussd, UssdExecutionProcess ussdExecutionProcess, float inputDelay) {
        this(ussd, ussdExecutionProcess);
        this.inputDelay = inputDelay;
    }

    /************************************Methods**********************************/
    public String getIgnoreRegexKey() {
        return ussdExecutionProcess.getIgnoreRegexKey();
    }

    public String getContinueRegexKey() {
        return ussdExecutionProcess.getContinueRegexKey();
    }

    public String getFinalRegexKey() {
        return ussdExecutionProcess.getFinalRegexKey();
    }

    public String getErrorRegexKey() {
        return ussdExecutionProcess.getErrorRegexKey();
    }

    /**
     * Unlike the other keys, this one comes from the Ussd through getEffectiveExecutionRegex, not
     * from the process.
     */
    public String getOperationDoneRegexKey() {
        return ussd.getEffectiveExecutionRegex();
    }

    /************************************Getters and Setters**********************************/
    public Ussd getUssd() {
        return ussd;
    }

    /**
     * Returns the stored list itself, so adding to it changes this execution's inputs.
     */
    public List<String> getInputs() {
        return inputs;
    }

    public void setInputs(List<String> inputs) {
        this.inputs = inputs;
    }

    public Float getInputDelay() {
        return inputDelay;
    }

    public void setInputDelay(Float inputDelay) {
        // Rejects zero and negative delays: 0f throws while 0.05f is accepted. A null argument
        // throws NullPointerException when the comparison unboxes it.
        if(inputDelay <= 0f) throw new IllegalArgumentException("The delay must be great than 0");
        this.inputDelay = inputDelay;
    }

    @Override
    public String toString() {
        return "UssdExecution{" +
                "ussdExecutionProcess=" + ussdExecutionProcess +
                ", ussd=" + ussd +
                ", inputDelay=" + inputDelay +
                ", inputs=" + inputs +
                '}';
    }
}
