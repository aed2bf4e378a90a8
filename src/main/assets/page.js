// Shared by the bundled pages: PrivacyActivity calls these once a page has loaded.
function fill(cls, text) {
    var list = document.getElementsByClassName(cls);
    for (var i = 0; i < list.length; i++) list[i].innerText = text;
}
function setCompany(name) { fill('company', name); }
function textModify(appName) { fill('appname', appName); }
