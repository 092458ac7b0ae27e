package backend;

import com.google.gson.JsonObject;

/**
 * Test code only: puts a paid state into a started stand-in's store (a VIP membership, a balance,
 * a paid order), as a paid billing answer would. The stand-in itself never gives one: its data file
 * starts every account unpaid and its billing answers unpaid.
 */
public final class Paid {
    private Paid() {
    }

    public static void vip(Backend backend, String phone) {
        synchronized (backend.store) {
            backend.store.userByPhone(phone).addProperty("_vip", true);
        }
    }

    public static void balance(Backend backend, String phone, double money) {
        synchronized (backend.store) {
            backend.store.userByPhone(phone).addProperty("money", money);
        }
    }

    /** Marks the order paid, with its report ready, as the billing's notice would. */
    public static void order(Backend backend, String number) {
        synchronized (backend.store) {
            JsonObject order = backend.store.find("orders", "number", number);
            order.addProperty("status", "1");
            order.addProperty("re_status", "1");
            order.addProperty("pdf_url", Store.BASE + "files/report-" + order.get("xf_id").getAsString() + ".pdf");
        }
    }
}
