package app.ui.contract;

// 契约标记接口（通用标记接口）。
public interface ContractMarker {
}
