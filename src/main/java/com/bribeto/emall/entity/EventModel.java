/*
 * Groups event types as nested static classes. Most are empty, so one event is told apart from
 * another only by its class. Two carry data, a LoginEntity and a keyword string, in public fields
 * set by their constructors.
 */
package com.bribeto.emall.entity;

public class EventModel {

    public static class RefreshEMallCart {

    }
    public static class RescueOrderDetailRefresh {

    }
    public static class EMallOrderCancelSuccess {

    }

    public static class LoginSuccessToMain {

        /**
         * Public and non-final, so a receiver reads it directly and any holder can also reassign
         * it; null passes through the constructor unchecked.
         */
        public LoginEntity entity ;

        public LoginSuccessToMain(LoginEntity entity) {

            this.entity = entity;

        }

    }

    public static class WithdrawalSuccess {

    }

    public static class DaoGouVipUpdateSuccess {

    }

    public static class AddDaoGouSearchHistory {
        /**
         * Same pattern: the keyword is stored exactly as given, with no trimming or null check.
         */
        public String keyWord ;
        public AddDaoGouSearchHistory(String keyWord){
            this.keyWord = keyWord;
        }
    }

    public static class RefreshMy {
        
    }
    
    public static class RefreshEMallTask {

    }

    public static class LeaseIndexRefresh {

    }

    public static class LeaseOrderRefresh {

    }

    public static class LoginSuccess {

    }

    public static class ExitLoginSuccess {

    }

    public static class TaoBaoAuthSuccess {

    }

    public static class AliBcInitSuccess {

    }

    /*************************** 车租 ***************************/
    public static class RentCarCreateOrderPaySuccess {

    }

    public static class RefreshRentOrderInfo {

    }

    public static class RefundSuccess {

    }
    public  static  class  CreditCertificationSuccess{

    }

    public static class FaceCheckSuccess {

    }

    public static class RentCarAddBank {

    }
    /*************************** 车租 ***************************/


}
