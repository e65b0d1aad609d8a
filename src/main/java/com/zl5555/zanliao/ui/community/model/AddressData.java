/*
 * Holds an address response: a single AddressBean in address and a list of them in addressList,
 * both stored and read through plain accessors. AddressBean carries eighteen fields, seventeen
 * strings and one boolean, and implements Parcelable so an instance can be written into an Android
 * Parcel and rebuilt from it. writeToParcel and the Parcel constructor go through the same fields
 * in the same order, and the platform reaches that constructor through CREATOR. Nothing here
 * validates or defaults a field: unset strings stay null and isNewRecord stays false.
 */
package com.zl5555.zanliao.ui.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressData {

    /**
     * Single entry, null until set; nothing here ties it to any element of addressList.
     */
    private AddressBean address;
    /**
     * The list reference is stored and returned as given, so a caller that changes the list
     * changes this object's list too; null until set.
     */
    private List<AddressBean> addressList;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<AddressBean> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressBean> addressList) {
        this.addressList = addressList;
    }


    /**
     * Must stay static: a non-static inner class could not declare the static CREATOR field, and
     * it could not be built without an enclosing AddressData.
     */
    public static class AddressBean implements Parcelable{

        private String id;
        /**
         * The only non-String field; it goes through the Parcel as a single byte.
         */
        private boolean isNewRecord;
        private String setText;
        private String limit;
        private String userId;
        private String receiverName;
        private String receiverPhone;
        private String receiveArea;
        private String ifDefult;
        private String enableFlag;
        private String dataFrom;
        private String receiveAreaDetails;
        private String receivePrince;
        private String receiveCity;
        private String receiveProper;
        private String receivePrinceCode;
        private String receiveCityCode;
        private String receiveProperCode;

        /**
         * Leaves every field at its default, so all strings start null and isNewRecord starts
         * false.
         */
        public AddressBean() {
        }

        /**
         * Rebuilds an instance from a Parcel filled by writeToParcel. Parcel values are positional
         * and carry no field names, so each read here must match the write at the same position;
         * adding, removing or reordering a field in only one of the two methods shifts every later
         * field into the wrong slot.
         */
        protected AddressBean(Parcel in) {
            id = in.readString();
            // Reverses the 1 or 0 byte written for isNewRecord; any nonzero byte reads as true.
            isNewRecord = in.readByte() != 0;
            setText = in.readString();
            limit = in.readString();
            userId = in.readString();
            receiverName = in.readString();
            receiverPhone = in.readString();
            receiveArea = in.readString();
            ifDefult = in.readString();
            enableFlag = in.readString();
            dataFrom = in.readString();
            receiveAreaDetails = in.readString();
            receivePrince = in.readString();
            receiveCity = in.readString();
            receiveProper = in.readString();
            receivePrinceCode = in.readString();
            receiveCityCode = in.readString();
            receiveProperCode = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getSetText() {
            return setText;
        }

        public void setSetText(String setText) {
            this.setText = setText;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiveArea() {
            return receiveArea;
        }

        public void setReceiveArea(String receiveArea) {
            this.receiveArea = receiveArea;
        }

        public String getIfDefult() {
            return ifDefult;
        }

        public void setIfDefult(String ifDefult) {
            this.ifDefult = ifDefult;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(String enableFlag) {
            this.enableFlag = enableFlag;
        }

        public String getDataFrom() {
            return dataFrom;
        }

        public void setDataFrom(String dataFrom) {
            this.dataFrom = dataFrom;
        }

        public String getReceiveAreaDetails() {
            return receiveAreaDetails;
        }

        public void setReceiveAreaDetails(String receiveAreaDetails) {
            this.receiveAreaDetails = receiveAreaDetails;
        }

        public String getReceivePrince() {
            return receivePrince;
        }

        public void setReceivePrince(String receivePrince) {
            this.receivePrince = receivePrince;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public void setReceiveCity(String receiveCity) {
            this.receiveCity = receiveCity;
        }

        public String getReceiveProper() {
            return receiveProper;
        }

        public void setReceiveProper(String receiveProper) {
            this.receiveProper = receiveProper;
        }

        public String getReceivePrinceCode() {
            return receivePrinceCode;
        }

        public void setReceivePrinceCode(String receivePrinceCode) {
            this.receivePrinceCode = receivePrinceCode;
        }

        public String getReceiveCityCode() {
            return receiveCityCode;
        }

        public void setReceiveCityCode(String receiveCityCode) {
            this.receiveCityCode = receiveCityCode;
        }

        public String getReceiveProperCode() {
            return receiveProperCode;
        }

        public void setReceiveProperCode(String receiveProperCode) {
            this.receiveProperCode = receiveProperCode;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        /**
         * Writes all eighteen fields in the order the Parcel constructor reads them; flags is not
         * consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            // The boolean is stored as one byte, 1 for true and 0 for false, matching the nonzero
            // check in the constructor.
            dest.writeByte((byte) (isNewRecord ? 1 : 0));
            dest.writeString(setText);
            dest.writeString(limit);
            dest.writeString(userId);
            dest.writeString(receiverName);
            dest.writeString(receiverPhone);
            dest.writeString(receiveArea);
            dest.writeString(ifDefult);
            dest.writeString(enableFlag);
            dest.writeString(dataFrom);
            dest.writeString(receiveAreaDetails);
            dest.writeString(receivePrince);
            dest.writeString(receiveCity);
            dest.writeString(receiveProper);
            dest.writeString(receivePrinceCode);
            dest.writeString(receiveCityCode);
            dest.writeString(receiveProperCode);
        }

        /**
         * Android looks up a public static CREATOR field on a Parcelable to unparcel it; this one
         * hands the Parcel to the protected constructor.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel in) {
                return new AddressBean(in);
            }

            @Override
            public AddressBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the caller fills when
                // reading typed arrays.
                return new AddressBean[size];
            }
        };
    }

}
