package com.sytevio.yydj.bean;

/**
 * RxBus event (tags "add_f_tui_song_code", "home_edit_person"): a person was added or edited; status "0".
 */
public class AddGuanXinEvent {

    private String status;

    public AddGuanXinEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
