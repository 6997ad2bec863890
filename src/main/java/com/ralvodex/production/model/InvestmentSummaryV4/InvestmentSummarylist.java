/*
 * Gson builds a holding from the reply through the annotated fields and the no-argument
 * constructor, setShown keeps screen state beside the reply data, and writeToParcel with the
 * Parcel constructor carries the holding between components. The parcel stores every reply field
 * in one fixed order: Strings with writeString, Doubles with writeValue, and the three plan lists
 * last with writeTypedList. The read and write sides must match field for field, since a Parcel
 * carries no names.
 */
package com.ralvodex.production.model.InvestmentSummaryV4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvodex.production.model.ActiveSIPList;
import com.ralvodex.production.model.ActiveSTPList;
import com.ralvodex.production.model.ActiveSWPList;

import java.util.ArrayList;
import java.util.List;

/**
 * One mutual fund holding (a scheme in a folio) of the getInvestmentSummaryV4 reply, with its active
 * SIPs, SWPs and STPs. Parcelable, so a holding can travel to the transaction screens.
 */
public class InvestmentSummarylist implements Parcelable {
    /**
     * String fields read null when the key is missing; none is trimmed, checked or converted on
     * the way in.
     */
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("SchemeCategoryType")
    @Expose
    private String schemeCategoryType;
    /**
     * The folio number is text, so leading zeros and any letters survive unchanged.
     */
    @SerializedName("FolioNo")
    @Expose
    private String folioNo;
    /**
     * Gson matches keys case-sensitively, so these annotation strings, not the Java names, must
     * follow the reply.
     */
    @SerializedName("RTASchemeCode")
    @Expose
    private String rTASchemeCode;
    @SerializedName("AMCCode")
    @Expose
    private String aMCCode;
    @SerializedName("ISIN")
    @Expose
    private String iSIN;
    /**
     * Boxed Double rather than double, so a missing or JSON-null value stays null; unboxing such a
     * value in arithmetic throws NullPointerException.
     */
    @SerializedName("Units")
    @Expose
    private Double units;
    @SerializedName("NAV")
    @Expose
    private Double nAV;
    /**
     * The NAV date is text in the reply's format; nothing here parses it.
     */
    @SerializedName("NAV_Date")
    @Expose
    private String nAV_Date;
    /**
     * Text, unlike the Double amounts around it, so it needs parsing before any arithmetic with
     * them.
     */
    @SerializedName("AveragePurchaseAmount")
    @Expose
    private String averagePurchaseAmount;
    /**
     * Investment, current value and change percentage come straight from the reply; nothing here
     * derives one from the others.
     */
    @SerializedName("TotalInvestment")
    @Expose
    private Double totalInvestment;
    @SerializedName("CurrentTotalValue")
    @Expose
    private Double currentTotalValue;
    @SerializedName("ChangePercentage")
    @Expose
    private Double changePercentage;
    @SerializedName("ArrowDirection")
    @Expose
    private String arrowDirection;
    /**
     * Gains, payout and profit are text too, kept in whatever number format the reply uses.
     */
    @SerializedName("RealisedGain")
    @Expose
    private String realisedGain;
    @SerializedName("UnrealisedGain")
    @Expose
    private String unrealisedGain;
    @SerializedName("DividendPayout")
    @Expose
    private String dividendPayout;
    @SerializedName("TotalProfit")
    @Expose
    private String totalProfit;
    /**
     * Free units and their value are separate Doubles from the reply; nothing here keeps the value
     * in step with units and NAV.
     */
    @SerializedName("FreeUnits")
    @Expose
    private Double freeUnits;
    @SerializedName("FreeUnitsValue")
    @Expose
    private Double freeUnitsValue;
    @SerializedName("AbsoluteReturn")
    @Expose
    private Double absoluteReturn;
    @SerializedName("XIRR")
    @Expose
    private Double xIRR;
    /**
     * Flags are raw text; no boolean is made from them here, so callers compare the strings
     * themselves.
     */
    @SerializedName("RedemptionAllowed")
    @Expose
    private String redemptionAllowed;
    @SerializedName("SIPFLAG")
    @Expose
    private String sIPFLAG;
    @SerializedName("STPFLAG")
    @Expose
    private String sTPFLAG;
    @SerializedName("SWPFlag")
    @Expose
    private String sWPFlag;
    @SerializedName("Instant_redeem_flag")
    @Expose
    private String instant_redeem_flag;
    /**
     * A nullable Double minimum like the other amounts; no amount is checked against it in this
     * class.
     */
    @SerializedName("MinSTPAmount")
    @Expose
    private Double minSTPAmount;
    @SerializedName("MinSTPAmountMsg")
    @Expose
    private String minSTPAmountMsg;
    /**
     * Messages are display text from the reply, null when absent.
     */
    @SerializedName("TransactionNAMessage")
    @Expose
    private String transactionNAMessage;
    @SerializedName("LinkToGoalFlag")
    @Expose
    private String linkToGoalFlag;
    @SerializedName("LinkToGoalMessage")
    @Expose
    private String linkToGoalMessage;
    /**
     * A String id, so it is compared as text, not as a number.
     */
    @SerializedName("GoalID")
    @Expose
    private String goalID;
    @SerializedName("ProductNoteFlag")
    @Expose
    private String productNoteFlag;
    /**
     * Starts empty, so a list missing from the reply reads as empty; a key present with JSON null
     * replaces it with null, and the Parcel constructor also replaces it.
     */
    @SerializedName("ActiveSIPList")
    @Expose
    private List<ActiveSIPList> activeSIPList = new ArrayList<>();
    /**
     * The same defaults apply to the SWP and STP lists.
     */
    @SerializedName("ActiveSWPList")
    @Expose
    private List<ActiveSWPList> activeSWPList = new ArrayList<>();
    @SerializedName("ActiveSTPList")
    @Expose
    private List<ActiveSTPList> activeSTPList = new ArrayList<>();
    /** Whether the row's transaction panel is open; screen state, not part of the reply. */
    private transient boolean isShown;

    /**
     * Gson builds objects through this constructor, which is what lets the list initializers above
     * take effect for holdings built from JSON.
     */
    public InvestmentSummarylist() {
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeCategoryType() {
        return schemeCategoryType;
    }

    public void setSchemeCategoryType(String schemeCategoryType) {
        this.schemeCategoryType = schemeCategoryType;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getRTASchemeCode() {
        return rTASchemeCode;
    }

    public void setRTASchemeCode(String rTASchemeCode) {
        this.rTASchemeCode = rTASchemeCode;
    }

    public String getaMCCode() {
        return aMCCode;
    }

    public void setaMCCode(String aMCCode) {
        this.aMCCode = aMCCode;
    }

    public String getiSIN() {
        return iSIN;
    }

    public void setiSIN(String iSIN) {
        this.iSIN = iSIN;
    }

    public Double getUnits() {
        return units;
    }

    public void setUnits(Double units) {
        this.units = units;
    }

    public Double getNAV() {
        return nAV;
    }

    public void setNAV(Double nAV) {
        this.nAV = nAV;
    }

    public String getNAV_Date() {
        return nAV_Date;
    }

    public void setNAV_Date(String nAV_Date) {
        this.nAV_Date = nAV_Date;
    }

    public String getAveragePurchaseAmount() {
        return averagePurchaseAmount;
    }

    public void setAveragePurchaseAmount(String averagePurchaseAmount) {
        this.averagePurchaseAmount = averagePurchaseAmount;
    }

    public Double getTotalInvestment() {
        return totalInvestment;
    }

    public void setTotalInvestment(Double totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public Double getCurrentTotalValue() {
        return currentTotalValue;
    }

    public void setCurrentTotalValue(Double currentTotalValue) {
        this.currentTotalValue = currentTotalValue;
    }

    public Double getChangePercentage() {
        return changePercentage;
    }

    public void setChangePercentage(Double changePercentage) {
        this.changePercentage = changePercentage;
    }

    public String getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(String arrowDirection) {
        this.arrowDirection = arrowDirection;
    }

    public String getRealisedGain() {
        return realisedGain;
    }

    public void setRealisedGain(String realisedGain) {
        this.realisedGain = realisedGain;
    }

    public String getUnrealisedGain() {
        return unrealisedGain;
    }

    public void setUnrealisedGain(String unrealisedGain) {
        this.unrealisedGain = unrealisedGain;
    }

    public String getDividendPayout() {
        return dividendPayout;
    }

    public void setDividendPayout(String dividendPayout) {
        this.dividendPayout = dividendPayout;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public Double getFreeUnits() {
        return freeUnits;
    }

    public void setFreeUnits(Double freeUnits) {
        this.freeUnits = freeUnits;
    }

    public Double getFreeUnitsValue() {
        return freeUnitsValue;
    }

    public void setFreeUnitsValue(Double freeUnitsValue) {
        this.freeUnitsValue = freeUnitsValue;
    }

    public Double getAbsoluteReturn() {
        return absoluteReturn;
    }

    public void setAbsoluteReturn(Double absoluteReturn) {
        this.absoluteReturn = absoluteReturn;
    }

    public Double getxIRR() {
        return xIRR;
    }

    public void setxIRR(Double xIRR) {
        this.xIRR = xIRR;
    }

    public String getRedemptionAllowed() {
        return redemptionAllowed;
    }

    public void setRedemptionAllowed(String redemptionAllowed) {
        this.redemptionAllowed = redemptionAllowed;
    }

    public String getsIPFLAG() {
        return sIPFLAG;
    }

    public void setsIPFLAG(String sIPFLAG) {
        this.sIPFLAG = sIPFLAG;
    }

    public String getsTPFLAG() {
        return sTPFLAG;
    }

    public void setsTPFLAG(String sTPFLAG) {
        this.sTPFLAG = sTPFLAG;
    }

    public String getsWPFlag() {
        return sWPFlag;
    }

    public void setsWPFlag(String sWPFlag) {
        this.sWPFlag = sWPFlag;
    }

    public String getInstant_redeem_flag() {
        return instant_redeem_flag;
    }

    public void setInstant_redeem_flag(String instant_redeem_flag) {
        this.instant_redeem_flag = instant_redeem_flag;
    }

    public Double getMinSTPAmount() {
        return minSTPAmount;
    }

    public void setMinSTPAmount(Double minSTPAmount) {
        this.minSTPAmount = minSTPAmount;
    }

    public String getMinSTPAmountMsg() {
        return minSTPAmountMsg;
    }

    public void setMinSTPAmountMsg(String minSTPAmountMsg) {
        this.minSTPAmountMsg = minSTPAmountMsg;
    }

    public String getTransactionNAMessage() {
        return transactionNAMessage;
    }

    public void setTransactionNAMessage(String transactionNAMessage) {
        this.transactionNAMessage = transactionNAMessage;
    }

    public String getLinkToGoalFlag() {
        return linkToGoalFlag;
    }

    public void setLinkToGoalFlag(String linkToGoalFlag) {
        this.linkToGoalFlag = linkToGoalFlag;
    }

    public String getLinkToGoalMessage() {
        return linkToGoalMessage;
    }

    public void setLinkToGoalMessage(String linkToGoalMessage) {
        this.linkToGoalMessage = linkToGoalMessage;
    }

    public String getGoalID() {
        return goalID;
    }

    public void setGoalID(String goalID) {
        this.goalID = goalID;
    }

    public String getProductNoteFlag() {
        return productNoteFlag;
    }

    public void setProductNoteFlag(String productNoteFlag) {
        this.productNoteFlag = productNoteFlag;
    }

    /**
     * Returns the live list, so adding or removing plans through it changes this holding.
     */
    public List<ActiveSIPList> getActiveSIPList() {
        return activeSIPList;
    }

    /**
     * Stores the given list itself, null included, replacing the empty default.
     */
    public void setActiveSIPList(List<ActiveSIPList> activeSIPList) {
        this.activeSIPList = activeSIPList;
    }

    public List<ActiveSWPList> getActiveSWPList() {
        return activeSWPList;
    }

    public void setActiveSWPList(List<ActiveSWPList> activeSWPList) {
        this.activeSWPList = activeSWPList;
    }

    public List<ActiveSTPList> getActiveSTPList() {
        return activeSTPList;
    }

    public void setActiveSTPList(List<ActiveSTPList> activeSTPList) {
        this.activeSTPList = activeSTPList;
    }

    /**
     * False for every new holding, every one built by Gson and every one read from a Parcel, since
     * the flag is neither mapped to JSON nor written to the parcel.
     */
    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or moving a field on one
     * side only shifts every later read onto the wrong value or type. Protected, so it is reached
     * through CREATOR or a subclass.
     */
    protected InvestmentSummarylist(Parcel in) {
        // readString gives back null for a null written by writeString, so missing text stays
        // missing.
        schemeName = in.readString();
        schemeCategoryType = in.readString();
        folioNo = in.readString();
        rTASchemeCode = in.readString();
        aMCCode = in.readString();
        iSIN = in.readString();
        // readValue pairs with writeValue, which records a type marker first; with units 12.5 and
        // NAV null written, these lines read back 12.5 and null, not 0.
        units = (Double) in.readValue(Double.class.getClassLoader());
        nAV = (Double) in.readValue(Double.class.getClassLoader());
        nAV_Date = in.readString();
        averagePurchaseAmount = in.readString();
        totalInvestment = (Double) in.readValue(Double.class.getClassLoader());
        currentTotalValue = (Double) in.readValue(Double.class.getClassLoader());
        changePercentage = (Double) in.readValue(Double.class.getClassLoader());
        arrowDirection = in.readString();
        realisedGain = in.readString();
        unrealisedGain = in.readString();
        dividendPayout = in.readString();
        totalProfit = in.readString();
        freeUnits = (Double) in.readValue(Double.class.getClassLoader());
        freeUnitsValue = (Double) in.readValue(Double.class.getClassLoader());
        absoluteReturn = (Double) in.readValue(Double.class.getClassLoader());
        xIRR = (Double) in.readValue(Double.class.getClassLoader());
        redemptionAllowed = in.readString();
        sIPFLAG = in.readString();
        sTPFLAG = in.readString();
        sWPFlag = in.readString();
        instant_redeem_flag = in.readString();
        minSTPAmount = (Double) in.readValue(Double.class.getClassLoader());
        minSTPAmountMsg = in.readString();
        transactionNAMessage = in.readString();
        linkToGoalFlag = in.readString();
        linkToGoalMessage = in.readString();
        goalID = in.readString();
        productNoteFlag = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // comes back null and an empty one comes back empty; each element is rebuilt by its
        // class's CREATOR, which must read exactly what that class writes.
        activeSIPList = in.createTypedArrayList(ActiveSIPList.CREATOR);
        activeSWPList = in.createTypedArrayList(ActiveSWPList.CREATOR);
        activeSTPList = in.createTypedArrayList(ActiveSTPList.CREATOR);
    }

    /**
     * Writes the parcel format in field order; flags is not consulted, so the output is the same
     * for every use.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schemeName);
        dest.writeString(schemeCategoryType);
        dest.writeString(folioNo);
        dest.writeString(rTASchemeCode);
        dest.writeString(aMCCode);
        dest.writeString(iSIN);
        // writeValue rather than writeDouble, because writeDouble takes a primitive and unboxing a
        // null Double would throw.
        dest.writeValue(units);
        dest.writeValue(nAV);
        dest.writeString(nAV_Date);
        dest.writeString(averagePurchaseAmount);
        dest.writeValue(totalInvestment);
        dest.writeValue(currentTotalValue);
        dest.writeValue(changePercentage);
        dest.writeString(arrowDirection);
        dest.writeString(realisedGain);
        dest.writeString(unrealisedGain);
        dest.writeString(dividendPayout);
        dest.writeString(totalProfit);
        dest.writeValue(freeUnits);
        dest.writeValue(freeUnitsValue);
        dest.writeValue(absoluteReturn);
        dest.writeValue(xIRR);
        dest.writeString(redemptionAllowed);
        dest.writeString(sIPFLAG);
        dest.writeString(sTPFLAG);
        dest.writeString(sWPFlag);
        dest.writeString(instant_redeem_flag);
        dest.writeValue(minSTPAmount);
        dest.writeString(minSTPAmountMsg);
        dest.writeString(transactionNAMessage);
        dest.writeString(linkToGoalFlag);
        dest.writeString(linkToGoalMessage);
        dest.writeString(goalID);
        dest.writeString(productNoteFlag);
        // Each list is written as its size, or a null marker, followed by every element's own
        // parcel data, so the element classes' formats become part of this one.
        dest.writeTypedList(activeSIPList);
        dest.writeTypedList(activeSWPList);
        dest.writeTypedList(activeSTPList);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when it rebuilds a holding, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<InvestmentSummarylist> CREATOR = new Creator<InvestmentSummarylist>() {
        @Override
        public InvestmentSummarylist createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in write order.
            return new InvestmentSummarylist(in);
        }

        @Override
        public InvestmentSummarylist[] newArray(int size) {
            // Returns an array of that size with every slot null; the framework fills it.
            return new InvestmentSummarylist[size];
        }
    };
}
