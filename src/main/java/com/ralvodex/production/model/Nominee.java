/*
 * Holds one nominee record that Gson reads from or writes to JSON. Each private field is bound to
 * a capitalised key through @SerializedName and marked with @Expose, so it is kept even when Gson
 * is set to include only exposed fields. Every value, even the share, the minor flag and the date
 * of birth, is kept as a String, so nothing is parsed or checked here and callers must convert and
 * validate them. The getters and setters only read and write the fields, and nothing links the
 * guardian fields to the minor flag. Since every field is a String, the whole object can go
 * through Java serialization.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One nominee of a client: name, relationship, PAN, share and, for a minor, date of birth and
 * guardian.
 */
public class Nominee implements Serializable {
    @SerializedName("NomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("NomineeRelationship")
    @Expose
    private String nomineeRelationship;
    @SerializedName("NomineePAN")
    @Expose
    private String nomineePAN;
    /**
     * The share stays text, for example "50" for half; a value such as "fifty" is accepted here
     * and fails only where a caller parses it.
     */
    @SerializedName("NomineeApplicablePercent")
    @Expose
    private String nomineeApplicablePercent;
    @SerializedName("NomineeMinorFlag")
    @Expose
    private String nomineeMinorFlag;
    @SerializedName("NomineeDOB")
    @Expose
    private String nomineeDOB;
    @SerializedName("NomineeGuardian")
    @Expose
    private String nomineeGuardian;
    @SerializedName("NomineeGuardianPAN")
    @Expose
    private String nomineeGuardianPAN;

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getNomineeRelationship() {
        return nomineeRelationship;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelationship = nomineeRelationship;
    }

    public String getNomineePAN() {
        return nomineePAN;
    }

    public void setNomineePAN(String nomineePAN) {
        this.nomineePAN = nomineePAN;
    }

    public String getNomineeApplicablePercent() {
        return nomineeApplicablePercent;
    }

    public void setNomineeApplicablePercent(String nomineeApplicablePercent) {
        this.nomineeApplicablePercent = nomineeApplicablePercent;
    }

    public String getNomineeMinorFlag() {
        return nomineeMinorFlag;
    }

    public void setNomineeMinorFlag(String nomineeMinorFlag) {
        this.nomineeMinorFlag = nomineeMinorFlag;
    }

    public String getNomineeDOB() {
        return nomineeDOB;
    }

    public void setNomineeDOB(String nomineeDOB) {
        this.nomineeDOB = nomineeDOB;
    }

    public String getNomineeGuardian() {
        return nomineeGuardian;
    }

    public void setNomineeGuardian(String nomineeGuardian) {
        this.nomineeGuardian = nomineeGuardian;
    }

    public String getNomineeGuardianPAN() {
        return nomineeGuardianPAN;
    }

    public void setNomineeGuardianPAN(String nomineeGuardianPAN) {
        this.nomineeGuardianPAN = nomineeGuardianPAN;
    }
}
