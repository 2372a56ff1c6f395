package app.event;

/** A goods item's trade state was changed (posted as the data of BUS_CHANGE_GOODS_TRADE_STATE). */
public class GoodsTradeEvent {

    public String goodsId;
    public int state;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getTradeState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
