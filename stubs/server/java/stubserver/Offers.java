// Server stand-in (the app's recharge backend; tests and the start only): Leo Offers. Cmd OFFERLIST (the seed's offers),
// each offer's image at /Recharge<ItemImage without its "~"> (a small PNG drawn on the fly: one solid circle in the
// offer's colour), and POST Cmd OFFERBOOK (quantity x price debited from the main or, with balance=DMR, the DMR wallet;
// the ledger move of type "Offer Booking" is the order, its id the order id).
package stubserver;

import stubserver.State.Move;
import stubserver.State.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Offers {

    static void register(StubServer s) {
        State st = s.state;
        // offer|id|itemName|description|itemUrl|itemImage|price|minQty|colour
        s.cmd("OFFERLIST", r -> {
            if (s.caller(r) == null) return Accounts.BAD_PIN;
            List<String> l = new ArrayList<>();
            for (String[] f : st.records("offer"))
                l.add(Json.obj("Id", f[0], "ItemName", f[1], "ItemDescription", f[2], "ItemUrl", f[3], "ItemImage", f[4],
                        "Price", f[5], "MinQty", f[6], "IsActive", "true"));
            return Json.arr(l);
        });
        s.register("/recharge/offerimages/", r -> {
            for (String[] f : st.records("offer"))
                if (("/recharge" + f[4].substring(1)).equalsIgnoreCase(r.path)) {
                    BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = img.createGraphics();
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, 96, 96);
                    g.setColor(new Color(Integer.parseInt(f[7], 16)));
                    g.fillOval(8, 8, 80, 80);
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    ImageIO.write(img, "png", b);
                    r.contentType = "image/png";
                    return b.toByteArray();
                }
            return "Not found";
        });
        s.cmd("OFFERBOOK", r -> {
            User u = s.caller(r);
            if (u == null) return Accounts.BAD_PIN;
            String[] f = null;
            for (String[] o : st.records("offer")) if (o[0].equals(r.p("ItemId").trim())) f = o;
            if (f == null) return "Invalid Item.";
            int qty = (int) Recharges.amount(r.p("Qty"));
            if (qty < Integer.parseInt(f[6]) || qty != Recharges.amount(r.p("Qty"))) return "Invalid Quantity: book " + f[6] + " or more.";
            double total = State.round(qty * Double.parseDouble(f[5]));
            if (Math.abs(Recharges.amount(r.p("Amount")) - total) > 0.005)
                return "Invalid Amount: " + qty + " x Rs " + f[5] + " is Rs " + State.money(total) + ".";
            if (total > u.bal(r.dmr())) return "Insufficient Balance: your balance is Rs " + State.money(u.bal(r.dmr())) + ".";
            Move m = st.move(u, null, total, r.dmr(), "Offer Booking", "Offer", qty + " x " + f[1]);
            return "Order booked successfully. Order ID: " + m.id + ", " + qty + " x " + f[1] + ", Amount Rs " + State.money(total)
                    + ". Your Balance is Rs " + State.money(m.fromClosing) + ".";
        });
    }
}
