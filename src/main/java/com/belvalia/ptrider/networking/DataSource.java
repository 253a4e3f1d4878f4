package com.belvalia.ptrider.networking;

import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.model.ainfo.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state: the signed-in rider, the area tree, and the village and courier lists
 * the order pages filter by.
 */
public class DataSource {
    private static final DataSource instance = new DataSource();

    public UserInfoModel userModel = new UserInfoModel();
    /** Sent as "userid" with every request; "" before a login. */
    public String userId = "";
    /** Filled by registration for the login screen. */
    public String account;
    public String password;
    /** The area tree from diqulist; null until first loaded. */
    public List<ProvinceModel> addressList;
    public List<GeneralModel> cunList = new ArrayList<>();
    public List<GeneralModel> kdList = new ArrayList<>();
    /** Level shown by the area pickers: 0 province, 1 city, 2 district, 3 town, 4 village. */
    public int selType;

    public static DataSource getInstance() {
        return instance;
    }
}
